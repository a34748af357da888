/*
 * Holds one app-upgrade record as plain Serializable state. Every setter assigns one field and
 * returns this, so a record can be filled in a single chained expression. Nothing here validates
 * or links fields: unset ints read 0 and unset strings read null.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

//app升级版本
public class AppUpdataVersion implements Serializable {

    private int id;
    private String type;
    private int version_num;
    private String version_url;
    /**
     * Kept as an int with no checks, so any value is accepted; the code that reads it decides how
     * each number is treated.
     */
    private int is_force;
    private int create_time;
    private String information;
    private String tips;
    /**
     * A String, separate from the int version_num. Setting one never updates the other, so the two
     * can disagree, and any comparison must pick one of them.
     */
    private String versionCode;

    public String getTips() {
        return tips;
    }

    public AppUpdataVersion setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public AppUpdataVersion setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public int getId() {
        return id;
    }

    public AppUpdataVersion setId(int id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type;
    }

    public AppUpdataVersion setType(String type) {
        this.type = type;
        return this;
    }

    public int getVersion_num() {
        return version_num;
    }

    public AppUpdataVersion setVersion_num(int version_num) {
        this.version_num = version_num;
        return this;
    }

    public String getVersion_url() {
        return version_url;
    }

    public AppUpdataVersion setVersion_url(String version_url) {
        this.version_url = version_url;
        return this;
    }

    public int getIs_force() {
        return is_force;
    }

    public AppUpdataVersion setIs_force(int is_force) {
        this.is_force = is_force;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public AppUpdataVersion setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getInformation() {
        return information;
    }

    public AppUpdataVersion setInformation(String information) {
        this.information = information;
        return this;
    }
}

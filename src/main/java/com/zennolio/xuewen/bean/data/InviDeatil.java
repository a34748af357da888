/*
 * Represents one invitation record, linking the inviting and the invited user by id and phone,
 * with a creation time, and serves as an entry in a multi-type list. Setters return this for
 * chaining, and getItemType is a constant rather than a value read from a field.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class InviDeatil implements Serializable, MultiItemEntity {


    /**
     * id : 6
     * invite_user_id : 67251
     * invited_user_id : 67257
     * create_time : 1571793780
     */

    private int id;
    private int invite_user_id;
    private String invite_user_phone;
    private int invited_user_id;
    private String invited_user_phone;
    /**
     * A long, so it is not capped at 2147483647 the way the int create_time fields of
     * HomeModelData and ImgLunData are.
     */
    private long create_time;

    public int getId() {
        return id;
    }

    public InviDeatil setId(int id) {
        this.id = id;
        return this;
    }

    public int getInvite_user_id() {
        return invite_user_id;
    }

    public InviDeatil setInvite_user_id(int invite_user_id) {
        this.invite_user_id = invite_user_id;
        return this;
    }

    public String getInvite_user_phone() {
        return invite_user_phone;
    }

    public InviDeatil setInvite_user_phone(String invite_user_phone) {
        this.invite_user_phone = invite_user_phone;
        return this;
    }

    public int getInvited_user_id() {
        return invited_user_id;
    }

    public InviDeatil setInvited_user_id(int invited_user_id) {
        this.invited_user_id = invited_user_id;
        return this;
    }

    public String getInvited_user_phone() {
        return invited_user_phone;
    }

    public InviDeatil setInvited_user_phone(String invited_user_phone) {
        this.invited_user_phone = invited_user_phone;
        return this;
    }

    public long getCreate_time() {
        return create_time;
    }

    public InviDeatil setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    /**
     * Every instance reports view type 2, whatever its fields hold. A multi-type adapter that
     * shows these rows therefore needs a layout registered for 2.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}

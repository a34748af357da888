/*
 * Serializable description of one exam question: an id, a test id, a type, a title string, an int
 * create_time and a list of OptionBeanRequest answer options, all set through chained setters. It
 * does not extend BaseRequest.
 */
package com.zennolio.xuewen.common.request;

import java.io.Serializable;
import java.util.List;

public class SaveExaminationRequest implements Serializable{



    private int id;
    private int test_id;
    private int type;
    private String node_title;
    /**
     * create_time is a plain int that holds whatever integer the caller passes, and it defaults to
     * 0 when unset.
     */
    private int create_time;
    private List<OptionBeanRequest> option;

    public int getId() {
        return id;
    }

    public SaveExaminationRequest setId(int id) {
        this.id = id;
        return this;
    }

    public int getTest_id() {
        return test_id;
    }

    public SaveExaminationRequest setTest_id(int test_id) {
        this.test_id = test_id;
        return this;
    }

    public int getType() {
        return type;
    }

    public SaveExaminationRequest setType(int type) {
        this.type = type;
        return this;
    }

    public String getNode_title() {
        return node_title;
    }

    public SaveExaminationRequest setNode_title(String node_title) {
        this.node_title = node_title;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public SaveExaminationRequest setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }

    public List<OptionBeanRequest> getOption() {
        return option;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getOption, and a null list stays null.
     */
    public SaveExaminationRequest setOption(List<OptionBeanRequest> option) {
        this.option = option;
        return this;
    }
}

/*
 * Serializable description of one answer option, with int id and test_node_id plus the strings
 * correct, option_content and select, all set by chained setters. It does not extend BaseRequest,
 * and SaveExaminationRequest holds a list of these.
 */
package com.zennolio.xuewen.common.request;

import java.io.Serializable;

public class OptionBeanRequest implements Serializable{

    /**
     * The int fields default to 0 until set, so an option built without setId or setTest_node_id
     * carries 0 for that field.
     */
    private int id;
    private int test_node_id;
    private String correct;
    private String option_content;
    private String select;

    public String getSelect() {
        return select;
    }

    public OptionBeanRequest setSelect(String select) {
        this.select = select;
        return this;
    }

    public int getId() {
        return id;
    }

    public OptionBeanRequest setId(int id) {
        this.id = id;
        return this;
    }

    public int getTest_node_id() {
        return test_node_id;
    }

    public OptionBeanRequest setTest_node_id(int test_node_id) {
        this.test_node_id = test_node_id;
        return this;
    }

    public String getCorrect() {
        return correct;
    }

    public OptionBeanRequest setCorrect(String correct) {
        this.correct = correct;
        return this;
    }

    public String getOption_content() {
        return option_content;
    }

    public OptionBeanRequest setOption_content(String option_content) {
        this.option_content = option_content;
        return this;
    }
}

/*
 * BaseRequest subclass carrying the result of one test attempt: a test id, an a_t_id value, a
 * course id, correct and wrong strings, a fraction string and free content. Each field is set
 * through a chained setter.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class TestRecordRequest extends BaseRequest{

    private String test_id;
    private String a_t_id;
    private String course_id;
    /**
     * correct, wrong and fraction are strings, so nothing here ties them together arithmetically,
     * and callers must keep them consistent themselves.
     */
    private String correct;
    private String wrong;
    private String fraction;
    private String content;

    public String getTest_id() {
        return test_id;
    }

    /**
     * Every setter returns this, so a whole record can be built in one expression starting from a
     * new instance.
     */
    public TestRecordRequest setTest_id(String test_id) {
        this.test_id = test_id;
        return this;
    }

    public String getA_t_id() {
        return a_t_id;
    }

    public TestRecordRequest setA_t_id(String a_t_id) {
        this.a_t_id = a_t_id;
        return this;
    }

    public String getCourse_id() {
        return course_id;
    }

    public TestRecordRequest setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }

    public String getCorrect() {
        return correct;
    }

    public TestRecordRequest setCorrect(String correct) {
        this.correct = correct;
        return this;
    }

    public String getWrong() {
        return wrong;
    }

    public TestRecordRequest setWrong(String wrong) {
        this.wrong = wrong;
        return this;
    }

    public String getFraction() {
        return fraction;
    }

    public TestRecordRequest setFraction(String fraction) {
        this.fraction = fraction;
        return this;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content is stored as given, with no length or null check.
     */
    public TestRecordRequest setContent(String content) {
        this.content = content;
        return this;
    }
}

/*
 * Serializable record of one test result. It holds ids linking test, company, course and user,
 * ints named correct, wrong, fraction and count, a nested BaseExaminationData content object, and
 * a teacher name, course name and comment. Every setter returns this, so a record can be filled in
 * one chained expression. Nothing is computed or checked; getters return the last value set, or 0
 * or null by default.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class MyExaminationData implements Serializable {

    private String comment;
    private String teacher_name;

    public String getTeacher_name() {
        return teacher_name;
    }

    public MyExaminationData setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public MyExaminationData setComment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * The getter and setter for course_name come before the field they use. Java resolves fields
     * regardless of declaration order, so moving the declaration changes nothing.
     */
    public String getCourse_name() {
        return course_name;
    }

    public MyExaminationData setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    private String course_name;

    private int id;
    private int test_id;
    private int company_id;
    private int course_id;
    private int user_id;
    /**
     * These four ints are stored independently. No method keeps them consistent with each other,
     * so a caller relying on a relation between them must set them together.
     */
    private int correct;
    private int wrong;
    private int fraction;
    private int count;
    /**
     * Held by reference and null until setContent is called.
     */
    private BaseExaminationData content;
    private int create_time;

    public int getId() {
        return id;
    }

    public MyExaminationData setId(int id) {
        this.id = id;
        return this;
    }

    public int getTest_id() {
        return test_id;
    }

    public MyExaminationData setTest_id(int test_id) {
        this.test_id = test_id;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public MyExaminationData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public MyExaminationData setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public MyExaminationData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getCorrect() {
        return correct;
    }

    public MyExaminationData setCorrect(int correct) {
        this.correct = correct;
        return this;
    }

    public int getWrong() {
        return wrong;
    }

    public MyExaminationData setWrong(int wrong) {
        this.wrong = wrong;
        return this;
    }

    public int getFraction() {
        return fraction;
    }

    public MyExaminationData setFraction(int fraction) {
        this.fraction = fraction;
        return this;
    }

    public int getCount() {
        return count;
    }

    public MyExaminationData setCount(int count) {
        this.count = count;
        return this;
    }

    public BaseExaminationData getContent() {
        return content;
    }

    public MyExaminationData setContent(BaseExaminationData content) {
        this.content = content;
        return this;
    }

    public int getCreate_time() {
        return create_time;
    }

    public MyExaminationData setCreate_time(int create_time) {
        this.create_time = create_time;
        return this;
    }
}

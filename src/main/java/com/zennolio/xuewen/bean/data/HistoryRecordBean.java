/*
 * Records one course history entry: ids, a course type, a date-time string, the course name and a
 * learning time as a long. The course id, type and date setters return this for chaining, while
 * setId, setCourse_name and setLearning_time return void.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.Gson;

import java.io.Serializable;

public class HistoryRecordBean implements Serializable {
    private int id;
    private int course_id;
    private int course_type;
    private String dateTime;

    private String course_name;
    private long learning_time;

    public int getCourse_id() {
        return course_id;
    }

    public HistoryRecordBean setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public int getCourse_type() {
        return course_type;
    }

    public HistoryRecordBean setCourse_type(int course_type) {
        this.course_type = course_type;
        return this;
    }


    public String getDateTime() {
        return dateTime;
    }

    public HistoryRecordBean setDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public long getLearning_time() {
        return learning_time;
    }

    public void setLearning_time(long learning_time) {
        this.learning_time = learning_time;
    }

    @Override
    public String toString() {
        // Gson names the JSON keys after the fields, giving output such as
        // {"id":1,"course_id":2,...}. Null strings are omitted by default, and any exception
        // yields an empty string after the stack trace is printed.
        String json="";
        try{
            json=new Gson().toJson(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        return json;
    }
}

/*
 * BaseRequest subclass holding viewing-progress fields: a course id, a course node id, a watch
 * time held as a long, and an int finished value, all set through chained setters. Its toString
 * renders the object as JSON with Gson.
 */
package com.zennolio.xuewen.common.request;

import com.google.gson.Gson;
import com.zennolio.xuewen.common.BaseRequest;

public class RecordRequest extends BaseRequest{

    private int course_id;
    private long watch_time;
    private int course_node_id;
    private int finished;

    public int getFinished() {
        return finished;
    }

    public RecordRequest setFinished(int finished) {
        this.finished = finished;
        return this;
    }

    public int getCourse_node_id() {
        return course_node_id;
    }

    public RecordRequest setCourse_node_id(int course_node_id) {
        this.course_node_id = course_node_id;
        return this;
    }

    public int getCourse_id() {
        return course_id;
    }

    public RecordRequest setCourse_id(int course_id) {
        this.course_id = course_id;
        return this;
    }

    public long getWatch_time() {
        return watch_time;
    }

    public RecordRequest setWatch_time(long watch_time) {
        this.watch_time = watch_time;
        return this;
    }

    @Override
    public String toString() {
        // Starting from an empty string means that if serialization throws, the exception is
        // swallowed and toString returns "" instead of failing.
        String json = "";
        try {
            // A new Gson instance is created on every call.
            json =  new Gson().toJson(this);
        }catch (Exception e){

        }
        return json;
    }
}

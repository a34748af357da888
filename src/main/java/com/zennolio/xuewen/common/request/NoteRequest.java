/*
 * BaseRequest subclass describing a note tied to a course: the course id and name, the note text
 * and a status string, all set through chained setters. Nothing is validated, so an empty note or
 * an unset status is kept exactly as given.
 */
package com.zennolio.xuewen.common.request;

import com.zennolio.xuewen.common.BaseRequest;

public class NoteRequest extends BaseRequest{

    private String course_id;
    private String course_name;
    private String notes_content;
    /**
     * Status is free text, and nothing here checks its allowed values.
     */
    private String status;

    public String getCourse_id() {
        return course_id;
    }

    public NoteRequest setCourse_id(String course_id) {
        this.course_id = course_id;
        return this;
    }

    public String getCourse_name() {
        return course_name;
    }

    public NoteRequest setCourse_name(String course_name) {
        this.course_name = course_name;
        return this;
    }

    public String getNotes_content() {
        return notes_content;
    }

    public NoteRequest setNotes_content(String notes_content) {
        this.notes_content = notes_content;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public NoteRequest setStatus(String status) {
        this.status = status;
        return this;
    }
}

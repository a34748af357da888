/*
 * Groups a list of StudyPlanData records with summary strings: a course count, plan title, study
 * status, id, and start and end times. Setters store values and return the instance for chaining,
 * and the class converts nothing, so even the course count and times stay as strings.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class StudyPlanEntity implements Serializable {

    /**
     * courseNumn and studyStatus are strings, not numbers, so any counting or status checks must
     * parse them first, unlike the int status inside each StudyPlanData.
     */
    private String courseNumn;
    private String plantitle;
    private String studyStatus;
    private String id;
    private String startTime;
    private String endTime;

    public List<StudyPlanData> getData() {
        return data;
    }

    public StudyPlanEntity setData(List<StudyPlanData> data) {
        this.data = data;
        return this;
    }

    /**
     * data holds the caller's list reference itself, so later changes to that list are visible
     * through getData. It is declared after its accessors, which Java permits.
     */
    private List<StudyPlanData> data;

    public String getCourseNumn() {
        return courseNumn;
    }

    public StudyPlanEntity setCourseNumn(String courseNumn) {
        this.courseNumn = courseNumn;
        return this;
    }

    public String getPlantitle() {
        return plantitle;
    }

    public StudyPlanEntity setPlantitle(String plantitle) {
        this.plantitle = plantitle;
        return this;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public StudyPlanEntity setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
        return this;
    }

    public String getId() {
        return id;
    }

    public StudyPlanEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public StudyPlanEntity setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public StudyPlanEntity setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }
}

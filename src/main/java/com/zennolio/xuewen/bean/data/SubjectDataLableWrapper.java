/*
 * Combines a list of thematic SubjectData, a list of CoursLabelBean entries and one SubjectData
 * for a subject's label view. Setters store references unchanged and return the instance for
 * chaining.
 */
package com.zennolio.xuewen.bean.data;

import java.util.List;

/**
 * This class is not Serializable, and it keeps the exact list references passed in, so changes the
 * caller makes to those lists later are visible through the getters.
 */
public class SubjectDataLableWrapper {
    private List<SubjectData> thematic_info;
    private List<CoursLabelBean> courseDataList;
    private SubjectData subjectData;

    public List<SubjectData> getThematic_info() {
        return thematic_info;
    }

    public SubjectDataLableWrapper setThematic_info(List<SubjectData> thematic_info) {
        this.thematic_info = thematic_info;
        return this;
    }

    public List<CoursLabelBean> getCourseDataList() {
        return courseDataList;
    }

    public SubjectDataLableWrapper setCourseDataList(List<CoursLabelBean> courseDataList) {
        this.courseDataList = courseDataList;
        return this;
    }

    public SubjectData getSubjectData() {
        return subjectData;
    }

    public SubjectDataLableWrapper setSubjectData(SubjectData subjectData) {
        this.subjectData = subjectData;
        return this;
    }
}

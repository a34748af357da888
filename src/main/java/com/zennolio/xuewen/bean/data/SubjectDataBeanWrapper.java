/*
 * Bundles data for one subject screen: a list of thematic SubjectData, a single SubjectData, a
 * list of MultiItem entries and a BaseData wrapping a SubjectData. It only stores and returns the
 * references it is given, and every setter returns the instance for chaining.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.base.MultiItem;

import java.util.List;

/**
 * Unlike the data classes it holds, this wrapper does not implement Serializable, so it cannot
 * itself be written with Java serialization.
 */
public class SubjectDataBeanWrapper{
    private List<SubjectData> thematic_info;
    private SubjectData subjectData;
    private List<MultiItem> mList;
    private BaseData<SubjectData> subjectDataBaseData;

    public List<SubjectData> getThematic_info() {
        return thematic_info;
    }

    public SubjectDataBeanWrapper setThematic_info(List<SubjectData> thematic_info) {
        this.thematic_info = thematic_info;
        return this;
    }

    public SubjectData getSubjectData() {
        return subjectData;
    }

    public SubjectDataBeanWrapper setSubjectData(SubjectData subjectData) {
        this.subjectData = subjectData;
        return this;
    }

    /**
     * The accessors keep the m prefix of the field, giving getmList and setmList; tools that
     * derive property names from accessor names will see the property as mList.
     */
    public List<MultiItem> getmList() {
        return mList;
    }

    public SubjectDataBeanWrapper setmList(List<MultiItem> mList) {
        this.mList = mList;
        return this;
    }

    public BaseData<SubjectData> getSubjectDataBaseData() {
        return subjectDataBaseData;
    }

    public SubjectDataBeanWrapper setSubjectDataBaseData(BaseData<SubjectData> subjectDataBaseData) {
        this.subjectDataBaseData = subjectDataBaseData;
        return this;
    }
}

/*
 * Bundles several result sets into one mutable object: a list of MultiItem entries, a list of
 * CourseData, and five BaseData wrappers, one typed to HomeModelData, one to HotNewsData and three
 * to CourseData. Every setter stores the given reference and returns this, so the holder can be
 * filled in one chain. The getters return those same references, so changes made through them
 * reach the held data. Unlike the other classes in this package, it does not implement
 * Serializable.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.local.db.CourseData;

import java.util.List;

public class HomeDataBeanWrapper {
    /**
     * Null until setmList is called. Nothing here derives it from courseDataList or from the
     * BaseData fields.
     */
    private List<MultiItem> mList;
    private List<CourseData> courseDataList;
    private BaseData<HomeModelData> homeModelDataBaseData;
    private BaseData<HotNewsData> article;
    private BaseData<CourseData> popular_courses;
    private BaseData<CourseData> new_course;
    private BaseData<CourseData> baseData;

    public BaseData<HotNewsData> getArticle() {
        return article;
    }

    public HomeDataBeanWrapper setArticle(BaseData<HotNewsData> article) {
        this.article = article;
        return this;
    }

    public BaseData<CourseData> getPopular_courses() {
        return popular_courses;
    }

    public HomeDataBeanWrapper setPopular_courses(BaseData<CourseData> popular_courses) {
        this.popular_courses = popular_courses;
        return this;
    }

    public BaseData<CourseData> getNew_course() {
        return new_course;
    }

    public HomeDataBeanWrapper setNew_course(BaseData<CourseData> new_course) {
        this.new_course = new_course;
        return this;
    }

    public BaseData<HomeModelData> getHomeModelDataBaseData() {
        return homeModelDataBaseData;
    }

    public HomeDataBeanWrapper setHomeModelDataBaseData(BaseData<HomeModelData> homeModelDataBaseData) {
        this.homeModelDataBaseData = homeModelDataBaseData;
        return this;
    }

    public List<MultiItem> getmList() {
        return mList;
    }

    public HomeDataBeanWrapper setmList(List<MultiItem> mList) {
        this.mList = mList;
        return this;
    }

    public List<CourseData> getCourseDataList() {
        return courseDataList;
    }

    public HomeDataBeanWrapper setCourseDataList(List<CourseData> courseDataList) {
        this.courseDataList = courseDataList;
        return this;
    }

    public BaseData<CourseData> getBaseData() {
        return baseData;
    }

    public HomeDataBeanWrapper setBaseData(BaseData<CourseData> baseData) {
        this.baseData = baseData;
        return this;
    }
}

/*
 * Wraps one row of the home-page list for a multi-type adapter: the int given to the constructor
 * is what getItemType returns, and the fields beside it carry that row's payload, such as banner
 * images, course groups, recommendations, topics or college entries. Nothing here ties a payload
 * field to a type value, so a caller reads whichever fields its row type needs. Any field never
 * set stays null. The setters for testUrl and collegeBeanList return this for chaining; the others
 * return void.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable, MultiItemEntity {
    private int type;//1是轮播图 2是 8大分类table,3是上课时间提醒 4是限时、热门、最新课程，5是题库，6是招聘学院 7首页为你推荐
    private List<ImgLunData> imgs;
    /**
     * Serializing a HomePageBean also needs every nested bean held in these fields to be
     * serializable.
     */
    private HomeIndexBean.DataBeanXXX.FreeCourseBean freeCourseBeans;
    private HomeIndexBean.DataBeanXXX.HitCourseBean hitCourseBeans;
    private HomeIndexBean.DataBeanXXX.PopularCoursesBean popularCoursesBeans;
    private HomeIndexBean.DataBeanXXX.NewCourseBean newCourseBeans;
    private List<HomeLikeBean> likeBeans;//首页推荐列表bean
    private List<HomeIndexBean.DataBeanXXX.ThematicNameBean> thematicNameBeans;//专题
    /**
     * Starts as an empty string rather than null, so getTestUrl gives a non-null value until
     * something sets null.
     */
    private String testUrl="";
    private List<JobCollegeBean.DataBean.CollegeBean> collegeBeanList;//列表数据

    /**
     * There is no default type, so each row must be built with one; getItemType then reports it to
     * the adapter as the view type.
     */
    public HomePageBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * This also changes what getItemType returns, since both read the same field.
     */
    public void setType(int type) {
        this.type = type;
    }



    public List<ImgLunData> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgLunData> imgs) {
        this.imgs = imgs;
    }

    public HomeIndexBean.DataBeanXXX.FreeCourseBean getFreeCourseBeans() {
        return freeCourseBeans;
    }

    public void setFreeCourseBeans(HomeIndexBean.DataBeanXXX.FreeCourseBean freeCourseBeans) {
        this.freeCourseBeans = freeCourseBeans;
    }

    public HomeIndexBean.DataBeanXXX.HitCourseBean getHitCourseBeans() {
        return hitCourseBeans;
    }

    public void setHitCourseBeans(HomeIndexBean.DataBeanXXX.HitCourseBean hitCourseBeans) {
        this.hitCourseBeans = hitCourseBeans;
    }

    public HomeIndexBean.DataBeanXXX.PopularCoursesBean getPopularCoursesBeans() {
        return popularCoursesBeans;
    }

    public void setPopularCoursesBeans(HomeIndexBean.DataBeanXXX.PopularCoursesBean popularCoursesBeans) {
        this.popularCoursesBeans = popularCoursesBeans;
    }

    public HomeIndexBean.DataBeanXXX.NewCourseBean getNewCourseBeans() {
        return newCourseBeans;
    }

    public void setNewCourseBeans(HomeIndexBean.DataBeanXXX.NewCourseBean newCourseBeans) {
        this.newCourseBeans = newCourseBeans;
    }

    public List<HomeLikeBean> getLikeBeans() {
        return likeBeans;
    }

    public void setLikeBeans(List<HomeLikeBean> likeBeans) {
        this.likeBeans = likeBeans;
    }

    public List<HomeIndexBean.DataBeanXXX.ThematicNameBean> getThematicNameBeans() {
        return thematicNameBeans;
    }

    public void setThematicNameBeans(List<HomeIndexBean.DataBeanXXX.ThematicNameBean> thematicNameBeans) {
        this.thematicNameBeans = thematicNameBeans;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public HomePageBean setTestUrl(String testUrl) {
        this.testUrl = testUrl;
        return this;
    }

    public List<JobCollegeBean.DataBean.CollegeBean> getCollegeBeanList() {
        return collegeBeanList;
    }

    public HomePageBean setCollegeBeanList(List<JobCollegeBean.DataBean.CollegeBean> collegeBeanList) {
        this.collegeBeanList = collegeBeanList;
        return this;
    }

}

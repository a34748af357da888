/*
 * Like CourseContract, but every view getter returns a String, including the free flag, plus
 * getTake; labels arrive as a CoursLabelBean list, with no course-list callback.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CourseDrawerContract {

    interface Presenter extends BasePresenter{
        void getCourseList(int page,boolean refresh);
        void getCourseLabelList(String type);
    }

    interface View extends BaseView<Presenter>{
        String getIds();
        String getFree();
        String getlable_id();
        String getOrder_type();
        String getTake();
        void getLabeListSuccess(List<CoursLabelBean> labels);
    }
}

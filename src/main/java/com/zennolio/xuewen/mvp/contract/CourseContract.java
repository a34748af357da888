/*
 * Course list contract: the presenter loads courses by page and refresh flag and labels by type,
 * the view exposes ids, an int free flag, label id and order type through getters, and courses
 * arrive as a String.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CourseContract {

    interface Presenter extends BasePresenter{
        void getCourseList(int page,boolean refresh);
        void getCourseLabelList(String type);
    }

    interface View extends BaseView<Presenter>{
        String getIds();
        int getFree();
        String getlable_id();
        String getOrder_type();
        void getLabeListSuccess(List<CoursLabelBean> labels);
        void getCourseList(String courses);
    }
}

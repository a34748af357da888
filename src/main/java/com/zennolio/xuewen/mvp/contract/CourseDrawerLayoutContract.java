/*
 * Drawer course contract: page-and-refresh loading and label loading by type, with the view
 * exposing ids, an int free flag, label id and order type, and receiving labels as one
 * CourseDrawerLableData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CourseDrawerLableData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CourseDrawerLayoutContract {

    interface Presenter extends BasePresenter{
        void getCourseList(int page, boolean refresh);
        void getCourseLabelList(String type);
    }

    interface View extends BaseView<Presenter>{
        String getIds();
        int getFree();
        String getlable_id();
        String getOrder_type();
        void getLabeListSuccess(CourseDrawerLableData labels);
    }
}

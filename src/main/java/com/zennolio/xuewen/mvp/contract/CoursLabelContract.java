/*
 * getCourseLabelList fetches labels for an id, and getCourseList filters courses by label, order
 * type, ids and an int free flag, also taking an isNetError flag. getSubjectDataSuccess takes a
 * CoursLabelBean alongside the SubjectData, mirroring the getCourseList argument.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CoursLabelContract {

    interface Presenter extends BasePresenter{
        void getCourseLabelList(String id_);
        void getCourseList(String lableId, String orderType, String ids,
                           int isFree, boolean isNetError, CoursLabelBean lableBean);
    }
    interface View extends BaseView<Presenter>{
        void getListSuccess(List<CoursLabelBean> list);
        void getSubjectDataSuccess(SubjectData data, CoursLabelBean lableBean);
    }
}

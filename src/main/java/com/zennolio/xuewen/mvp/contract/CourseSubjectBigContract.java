/*
 * Subject course contract: the presenter pages with page and refresh, the view exposes pid, label
 * id and type strings, and labels return wrapped in SubjectDataBeanWrapper.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CourseSubjectBigContract {

    interface Presenter extends BasePresenter{
        void getCourseList(int page,boolean refresh);
    }

    interface View extends BaseView<Presenter>{
        String getPid();
        String getC_label_id();
        String gettype();
        void getLabeListSuccess(SubjectDataBeanWrapper lables);
    }
}

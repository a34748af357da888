/*
 * Declares a paged course list request with a refresh flag. The view takes a
 * SubjectDataBeanWrapper and supplies type, pid and label id strings.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface PositionContract {
    interface View extends BaseView<Presenter> {
        void getLabeListSuccess(SubjectDataBeanWrapper subjectDataBeanWrapper);
        String gettype();
        String getPid();
        String getC_label_id();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes only paging and refresh, while the filters are strings supplied by the view's
         * getters.
         */
        void getCourseList(int page, boolean isRefresh);
    }
}

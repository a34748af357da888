/*
 * Declares one paged getMyCourseList request with a refresh flag; the view adds no methods, and
 * Presenter is declared first.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface StudyContract {
    interface Presenter extends BasePresenter {
        void getMyCourseList(int page, boolean isRefresh);
    }

    interface View extends BaseView<Presenter> {
    }
}

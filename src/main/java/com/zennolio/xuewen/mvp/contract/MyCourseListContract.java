/*
 * Pairs a paged getMyCourseList request with a view that supplies a company id string; no result
 * callbacks are declared.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MyCourseListContract {
    interface View extends BaseView<Presenter> {
        String getCompanyId();
    }

    interface Presenter extends BasePresenter {
        void getMyCourseList( int page);
    }
}

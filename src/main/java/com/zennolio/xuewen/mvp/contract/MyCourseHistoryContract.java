/*
 * Declares a single paged request, getMyCourseList; the view adds no methods of its own to
 * BaseView.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MyCourseHistoryContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void getMyCourseList( int page);
    }
}

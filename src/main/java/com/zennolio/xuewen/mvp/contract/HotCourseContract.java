package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

/**
 * The view declares nothing beyond BaseView.
 */
public interface HotCourseContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        /**
         * Order type, page and popular order are all plain ints.
         */
        void getList(int order_type, int page, int popular_order);
    }
}

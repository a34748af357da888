package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface RecentOnlineContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        /**
         * Order type and page are both ints, and the view declares no callbacks.
         */
        void getList(int type,int page);
    }
}

/*
 * Declares a history lookup pair: the presenter's getHistory takes a string id, and the view's
 * success method takes a HistoryBean.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.HistoryBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface HistoryResultContract {
    interface View extends BaseView<Presenter>{
        void success(HistoryBean historyBean);
    }

    interface Presenter extends BasePresenter {

        void getHistory(String id);
    }
}

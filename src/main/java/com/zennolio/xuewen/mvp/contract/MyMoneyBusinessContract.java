/*
 * Pairs a paged getTransactionRecordList request with a view that supplies a type string; no
 * result callbacks are declared.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MyMoneyBusinessContract {
    interface View extends BaseView<Presenter> {
        String getType();
    }

    interface Presenter extends BasePresenter {
        void getTransactionRecordList(int page);
    }
}

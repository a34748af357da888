/*
 * Pairs a pay request that takes a PayRequest with view callbacks for success and error, each
 * given a plain string rather than a parsed bean.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.common.request.PayRequest;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MoneyContract {
    interface View extends BaseView<Presenter> {
        void moneySuccess(String json);
        void moneyError(String error);
    }

    interface Presenter extends BasePresenter {
        void pay(PayRequest payRequest);
    }
}

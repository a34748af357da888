/*
 * Declares getMoneyDate taking a float amount and an openId string, with view callbacks for a
 * PaySuccessBean result or an error string.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface PushSuccessContract {
    interface View extends BaseView<Presenter> {
        void onSuccess(PaySuccessBean paySuccessBean);
        void onError(String error);
    }
    interface Presenter extends BasePresenter {
        void getMoneyDate(float money,String openId);
    }
}

/*
 * Pairs getCode, requested with a phone string, with view callbacks taking SmsData on success or a
 * string on error; the view also supplies a type string.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.SmsData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface RegisterContract {
    interface View extends BaseView<Presenter> {
        void lgetCodeSuccess(SmsData smsData);
        void getCodeError(String result);
        String getType();
    }

    interface Presenter extends BasePresenter {
        void getCode(String phone);
    }
}

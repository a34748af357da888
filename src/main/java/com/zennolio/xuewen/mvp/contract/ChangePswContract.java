/*
 * Presenter accepts a RegisterRequest for register and password reset, and a UserRequest for
 * upData; the view adds no callbacks beyond BaseView.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.common.request.RegisterRequest;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface ChangePswContract {

    interface Presenter extends BasePresenter{
        void register(RegisterRequest request);
        void upData(UserRequest request);
        void reSetPsdData(RegisterRequest request);
    }

    interface View extends BaseView<Presenter>{

    }
}

/*
 * Declares login by mobile and password, with view callbacks for success, for an error given as a
 * string, and for an AppUpdataVersion result.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        void loginSuccess();
        void loginError(String json);
        void getData(AppUpdataVersion updataVersion);
    }

    interface Presenter extends BasePresenter {
        void login(String mobile, String password);
        /**
         * Has the same signature as MainContract's getAppVersion, including the showToast flag.
         */
        void getAppVersion(boolean showToast);
    }
}

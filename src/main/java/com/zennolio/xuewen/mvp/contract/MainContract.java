/*
 * Declares one request, getAppVersion with a showToast flag, and one view method taking an
 * AppUpdataVersion, matching the version check in LoginContract.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void getData(AppUpdataVersion updataVersion);
    }

    interface Presenter extends BasePresenter {
        void getAppVersion(boolean showToast);
    }
}

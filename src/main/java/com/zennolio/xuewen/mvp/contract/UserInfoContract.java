/*
 * Declares how a user-info screen and its presenter work together: the presenter loads user info
 * and submits a UserRequest update, and the view is told whether that update succeeded or failed.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface UserInfoContract {

    interface View extends BaseView<UserInfoContract.Presenter> {

        void getUserInfo();

        /* 修改个人信息失败 */
        void upDataError(String error);

        void upDataSuccess();
    }

    interface Presenter extends BasePresenter {

        void getUserInfo();

        void upData(UserRequest request);
    }
}

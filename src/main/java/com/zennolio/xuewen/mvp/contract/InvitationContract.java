package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface InvitationContract {
    interface View extends BaseView<Presenter> {
        void getUserInfo(UserInfoData userInfoData);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the invitation code as a string; user info reaches the view through getUserInfo.
         */
        void invitation(String invitationCode);
        void getUserInfo();
    }
}

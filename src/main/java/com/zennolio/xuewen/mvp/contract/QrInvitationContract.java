/*
 * Pairs an invitation request keyed by a phone string with a view method getPhone that takes
 * InvitationData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.InvitationData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface QrInvitationContract {
    interface View extends BaseView<Presenter> {

        void getPhone(InvitationData invitationData);

    }

    interface Presenter extends BasePresenter {
        void invitation(String phone);
    }
}

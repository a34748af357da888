/*
 * sendInfo submits a message, phone and image string; the view gets onSuccess or onAError without
 * details.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface FeedBackContract {

    interface Presenter extends BasePresenter{
        void sendInfo(String msg, String phone, String img);
    }

    interface View extends BaseView<Presenter>{
        void onSuccess();
        void onAError();
    }

}

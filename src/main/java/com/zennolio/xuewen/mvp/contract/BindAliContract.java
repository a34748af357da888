/*
 * Presenter sends a name and value through getList; the view gets onSuccess or onError with a
 * message.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface BindAliContract {

    interface Presenter extends BasePresenter{
        void getList(String name, String val);
    }

    interface View extends BaseView<Presenter>{
        void onSuccess();
        void onError(String msg);
    }

}

/*
 * Declares a getTestList request with no arguments and a view callback that takes the result as a
 * raw BaseData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface TestOneContract {
    interface View extends BaseView<Presenter> {
        void getTestListSuccess(BaseData baseData);
    }

    interface Presenter extends BasePresenter {
        void getTestList();

    }
}

/*
 * getList takes no arguments, while the view exposes a test id and receives the result as
 * BaseData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface ExaminationContract {

    interface Presenter extends BasePresenter{
        void getList();
    }

    interface View extends BaseView<Presenter>{
        String getTest_id();
        void getDataList(BaseData baseData);
    }
}

/*
 * getList takes a page number, and the view receives that page as BaseData typed to
 * HistoryRecordBean through success.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HistoryRecordBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface HistoryRecordContract {

    interface Presenter extends BasePresenter{

        void getList(int page);

    }

    interface View extends BaseView<Presenter>{

        void success(BaseData<HistoryRecordBean> data);

    }
}

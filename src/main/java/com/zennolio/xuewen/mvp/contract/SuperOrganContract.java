/*
 * Pairs a paged getList request with one view callback that takes a list of
 * SuperManagerBean.DataBeanX.DataBean plus two strings, tatol and allIncome.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.SuperManagerBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface SuperOrganContract {
    interface View extends BaseView<Presenter> {
        void onListSuccess(List<SuperManagerBean.DataBeanX.DataBean> dataList, String tatol, String allIncome);
    }

    interface Presenter extends BasePresenter {
        void getList(int page);
    }
}

/*
 * Declares a profit screen: a paged list request, a pay request and a money request taking a float
 * amount. The view has a callback for each, with list and money error paths.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.bean.data.PayBean;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface MyProfitContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes the page with the list, and onError takes no arguments.
         */
        void onSuccess(List<MyProfitBean.DataBeanX.DataBean> dataList, int page);
        void onError();
        void paySuccess(PayBean payBean);
        void moneySuccess(PaySuccessBean o);
        void moneyError(String d);

    }

    interface Presenter extends BasePresenter {
        void getList(int page);
        void getPay();
        /**
         * The amount is a float; the view's money callbacks take a PaySuccessBean on success or a
         * string on error.
         */
        void getMoneyDate(float money);
    }
}

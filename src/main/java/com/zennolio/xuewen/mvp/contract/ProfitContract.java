/*
 * Declares one paged list request filtered by an int type and a time string. The view has two
 * success callbacks and two error callbacks, one set for bonus records and one for commission
 * records.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.ProfitBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface ProfitContract {
    interface View extends BaseView<Presenter> {
        /**
         * Each success callback takes a total string and an int lastPage with its list; onSuccess2
         * takes the same extras for commission records.
         */
        void onSuccess1(List<ProfitBean.DataBeanX.BonusesrecordBean.DataBean> dataList,String total, int lastPage);
        void onSuccess2(List<ProfitBean.DataBeanX.CommissionRecordBean.DataBean> dataList, String total, int lastPage);
        void listError1(String total);
        /**
         * Error callbacks still take the total string.
         */
        void listError2(String total);
    }

    interface Presenter extends BasePresenter {
        /**
         * time is passed as a String, while page and type are ints.
         */
        void getList(int page,int type,String time);
    }
}

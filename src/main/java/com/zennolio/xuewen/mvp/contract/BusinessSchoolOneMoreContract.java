/*
 * Paged variant of BusinessSchoolOneContract: student and target data are requested by page number
 * and int type instead of a company id, with the same zan call and the same view callbacks.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface BusinessSchoolOneMoreContract {

    interface Presenter extends BasePresenter{
        /**
         * Paged by page and type here. zan takes userId and fabulous as strings.
         */
        void getStudent(int page,int type);
        void getTarget(int page,int type);
        void zan(String userId,String fabulous);
    }

    interface View extends BaseView<Presenter>{
        void getTargetSuccess(BusinessTargetBean.DataBeanX data);
        void getStudentSuccess(BusinessSortBean.DataBeanX data);
        void fail(String msg,String code);
    }
}

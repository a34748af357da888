/*
 * Presenter loads student and target data by company_id and calls zan with a userId and fabulous
 * string; the view gets typed DataBeanX results, or fail with a message and code.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface BusinessSchoolOneContract {

    interface Presenter extends BasePresenter{
        void getStudent(String company_id);
        void getTarget(String company_id);
        void zan(String userId,String fabulous);
    }

    interface View extends BaseView<Presenter>{
        void getTargetSuccess(BusinessTargetBean.DataBeanX data);
        void getStudentSuccess(BusinessSortBean.DataBeanX data);
        void fail(String msg,String code);
    }
}

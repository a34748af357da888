/*
 * getCompanyInfo takes a company id string; the view receives the CompanyInfoBean.DataBean result
 * through getCompanyInfoSuccess.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CompanyInfoContract {

    interface Presenter extends BasePresenter{
        void getCompanyInfo(String companyId);
    }

    interface View extends BaseView<Presenter>{
        void getCompanyInfoSuccess(CompanyInfoBean.DataBean bean);
    }
}

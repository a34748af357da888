/*
 * Business school screen contract: the presenter requests company info, banner images and a
 * college name, and the view receives each result through a matching success callback, or fail
 * with a message and code.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface BusinessSchoolContract {

    interface Presenter extends BasePresenter{

        void getCompanyInfo(String companyId);

        void getBannerImg(boolean firstLoad, String cid);

        void collegName();
    }

    interface View extends BaseView<Presenter>{
        void getCompanyInfoSuccess(CompanyInfoBean.DataBean data);
        void getBannerSuccess(List<ImgLunData> data);
        void collegNamesuccess(String namebean);
        void fail(String msg,String code);
    }
}

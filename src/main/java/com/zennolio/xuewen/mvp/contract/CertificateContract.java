/*
 * Paged certificate list: getDate takes a page number, and the view receives the inner DataBean
 * list on Success or a message on Error.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CertificateContract {

    interface Presenter extends BasePresenter{
        void getDate(int page);
    }

    interface View extends BaseView<Presenter>{
        void Success(List<CertificateBean.DataBeanX.DataBean> list);
        void Error(String error);
    }
}

/*
 * Declares a certificate lookup: getDate takes an int id and a string infoId, and the view has
 * success and error callbacks.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface MyCertificateContract {
    interface View extends BaseView<Presenter> {
        void Success(List<CertificateInfoBean.DataBean> dataList);
        /**
         * Takes its detail as a string, while Success takes a list of
         * CertificateInfoBean.DataBean.
         */
        void Error(String e);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the id together with an infoId string.
         */
        void getDate(int id, String infoId);
    }
}

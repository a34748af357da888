/*
 * Declares a paged invitation list request and statistics requests, each with an isShow flag, plus
 * a view that takes InvitationDetailData in getK and supplies a years string.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface InviDetailContract {
    interface View extends BaseView<Presenter> {
        void getK(InvitationDetailData invitationDetailData);
        String getyears();
    }

    interface Presenter extends BasePresenter {
        void getList(int page,boolean isShow);
        /**
         * The years argument has the same type as the view's getyears result, and lenth is a
         * separate int from page.
         */
        void getStatisticsList(int page,int lenth,String years,boolean isShow);
        void getStatisticsTotal(boolean isShow);
    }
}

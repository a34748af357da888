/*
 * Declares a paged coupon list request filtered by type. The view supplies the type string and a
 * list of CouponData from seleteData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface UserCouponContract {
    interface View extends BaseView<Presenter> {
        String getType();
        /**
         * Returns data from the view instead of taking it.
         */
        List<CouponData> seleteData();
    }

    /**
     * isRef is the only boolean flag here.
     */
    interface Presenter extends BasePresenter {
        /**
         * type is a String, while page is an int.
         */
        void getUserCouponList(int page, String type,boolean isRef);

    }
}

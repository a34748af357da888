/*
 * Declares one request, getRedEnvelopeAmount, with no arguments; the view has callbacks for a
 * RedEnvelopeEntity amount and an int envelope count.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.RedEnvelopeEntity;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface ShakeRedContract {
    interface View extends BaseView<Presenter> {
        void redAmountSuccess(RedEnvelopeEntity redEnvelopeEntity);
        void redEnvelopeNumSuccess(int num);
    }

    interface Presenter extends BasePresenter {

        void getRedEnvelopeAmount();
    }
}

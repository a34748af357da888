/*
 * Pairs a paged getList request with a view that supplies a company id string; the view declares
 * no result callbacks.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface HotNewsDataListContract {

    interface Presenter extends BasePresenter {
        void getList(int page);
    }

    interface View extends BaseView<Presenter> {
        String getCompanyId();
    }
}

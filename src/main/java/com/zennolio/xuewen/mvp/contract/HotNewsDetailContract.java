/*
 * Pairs getDetail, which takes a string id, with a view method that takes a HotNewsData for that
 * detail.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface HotNewsDetailContract {

    interface View extends BaseView<Presenter> {
        void getHotNewsDeatail(HotNewsData data);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String id);
    }
}

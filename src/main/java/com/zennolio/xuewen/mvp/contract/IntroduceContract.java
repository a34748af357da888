/*
 * Declares two presenter requests, addMyCourse and buyCourse, each keyed by a string id; the view
 * adds no methods of its own.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface IntroduceContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
          void addMyCourse(String id);
          void buyCourse(String id);
    }
}

/*
 * Pairs page-based course list requests with view callbacks that take a HomeDataBeanWrapper, plus
 * a separate request for a web URL.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface HomeContract {
    interface View extends BaseView<Presenter> {
        void getListSuccess(HomeDataBeanWrapper dataBeanWrapper);
        /**
         * Takes the same wrapper type as getListSuccess; this is the callback named for
         * getMoreCourseList, as getListSuccess is for getCourseList.
         */
        void getMoreListSuccess(HomeDataBeanWrapper dataBeanWrapper);
        void getWebUrlSuccess(String url);
    }

    interface Presenter extends BasePresenter {
        void getCourseList(int page);
        void getMoreCourseList(int page);
        /**
         * Takes no arguments; its matching view callback, getWebUrlSuccess, takes the URL as a
         * plain String.
         */
        void getWebUrl();
    }
}

/*
 * Pairs first-page and further-page course list requests with two view callbacks, both taking a
 * HomeDataBeanWrapper.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MyStudyContract {
    interface View extends BaseView<Presenter> {
        void getSuccess(HomeDataBeanWrapper dataBeanWrapper);
        void getMoreSuccess(HomeDataBeanWrapper dataBeanWrapper);

    }

    interface Presenter extends BasePresenter {
        void getMyCourseList( int page);
        /**
         * Named for getMoreSuccess as getMyCourseList is for getSuccess, and it takes the same
         * page int.
         */
        void getMoreMyCourseList(int page);

    }
}

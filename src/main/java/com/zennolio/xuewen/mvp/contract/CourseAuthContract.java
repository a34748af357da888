/*
 * getAuth takes a course id string; the view gets the CourseAuthResponse through getAuthSuccess,
 * with no separate failure callback.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CourseAuthContract {

    interface Presenter extends BasePresenter{
        void getAuth(String courseId);
    }

    interface View extends BaseView<Presenter>{
        void getAuthSuccess(CourseAuthResponse data);
    }
}

/*
 * commentList pages a course's comments by courseId and page; only failures get a dedicated view
 * callback.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CommentContract {

    interface Presenter extends BasePresenter{
        void commentList(String courseId,int page);
    }

    interface View extends BaseView<Presenter>{
        void commentListError(String msg);
    }
}

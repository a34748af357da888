/*
 * Pairs a note and comment screen with its presenter, which adds notes or publishes a comment for
 * a course id; the view gets the note outcome.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

/**
 * 写笔记发布评论和回复评论契约类
 */

public interface WriteCommentContract {
    interface View extends BaseView<Presenter> {
        /*添加笔记成功*/
        void addNoteSucess(String msg);

        /*添加笔记失败*/
        void addNoteError(String error);

    }


    interface Presenter extends BasePresenter {


       void add(String notes);

       void publishComment(String courseId,String comment);
    }
}

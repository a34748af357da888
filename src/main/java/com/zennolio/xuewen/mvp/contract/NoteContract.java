/*
 * Declares two paged note list requests, each with a refresh flag, plus delete by string id; the
 * view supplies status and course id strings.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface NoteContract {
    interface View extends BaseView<Presenter> {
        String status();
        String courseId();
    }

    interface Presenter extends BasePresenter {
        void getCourseNotesList(int page,boolean isRefresh);
        void getMyNoteList(int page,boolean isRefresh);
        void delete(String  id);
    }
}

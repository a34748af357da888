package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MusicListContract {
    interface View extends BaseView<Presenter> {
        void searchCourseSuccess(BaseData baseData);
        /**
         * The view supplies a name, getList takes only a page, and searchCourse takes a title
         * string.
         */
        String getName();
    }

    interface Presenter extends BasePresenter {
        void getList(int page);
        void searchCourse(String title, int page);
    }
}

/*
 * getCourseMusicList takes just a page number, while the view exposes the course id through
 * getCourseId.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CourseMusicListContract {

    interface Presenter extends BasePresenter{
        void getCourseMusicList(int page);
    }

    interface View extends BaseView<Presenter>{
        String getCourseId();
    }
}

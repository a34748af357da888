/*
 * getDate loads chapter data for an int id; the view receives a ChapterBean.DataBean on Success or
 * a message on Error.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.ChapterBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface ChapterContract {

    interface Presenter extends BasePresenter{
        void getDate(int id);
    }

    interface View extends BaseView<Presenter>{
        void Success(ChapterBean.DataBean list);
        void Error(String error);
    }
}

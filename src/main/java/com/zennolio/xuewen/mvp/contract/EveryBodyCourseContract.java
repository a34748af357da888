package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface EveryBodyCourseContract {

    interface Presenter extends BasePresenter{
        /**
         * isRefreshing is passed with page and size. fail passes a message and a code string.
         */
        void geteverybodyCourse(int page,int size,boolean isRefreshing);
    }

    interface View extends BaseView<Presenter>{
        void geteverybodySuccess(List<EverybodyCourseBean> data);
        void fail(String msg,String code);
    }
}

/*
 * Presenter requests two lists for one company id, its own courses and the everybody courses; the
 * view receives each as a typed list, or fail with a message and code.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CompanyCourseBean;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface CompanyCourseContract {

    interface Presenter extends BasePresenter{
        void getCompanyCourse(String companyId);
        void geteverybodyCourse(String companyId);
    }

    interface View extends BaseView<Presenter>{
        void getCompanyCourseSuccess(List<CompanyCourseBean> data);
        void geteverybodySuccess(List<EverybodyCourseBean> data);
        void fail(String msg,String code);
    }
}

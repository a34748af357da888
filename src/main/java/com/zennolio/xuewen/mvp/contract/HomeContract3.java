/*
 * Declares the home screen exchange: the presenter requests job colleges, banner images, a college
 * name and paged course lists, and the view declares a callback for each result. It also declares
 * a shared fail callback that takes a code and a message as strings.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.JobCollegeBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface HomeContract3 {

    //view 回调 和 获取值设置
    //presenter 提供请求接口
    interface View extends BaseView<Presenter> {
        /**
         * The code is a String here, not an int.
         */
        void fail(String code, String msg);
        void collegNamesuccess(String msg);
        void getJobCollegeSuccess(JobCollegeBean.DataBean dataBeanBean);
        void getBannerSuccess(List<ImgLunData> list);
        void getListSuccess(HomeIndexBean.DataBeanXXX dataBeanXXX);
        /**
         * Unlike getListSuccess, this callback takes the page number along with a plain list of
         * HomeLikeBean.
         */
        void getMoreListSuccess(List<HomeLikeBean> list, int page);

    }
    interface Presenter extends BasePresenter {
        void getJobCollege();
        void getBannerImg(boolean isShow);
        void collegName();
        /**
         * Only this request takes a type as well as a page, and it shares the isShow flag with
         * getBannerImg.
         */
        void getCourseList(int page, int type, boolean isShow);
        void getMoreCourseList(int page);
    }
}

/*
 * Loads the home screen's data through ApiService: a banner list, a course list, a paged "more"
 * list, a college name and a job-college entry, each with its own request. Every request runs on
 * an io thread, delivers on the Android main thread, and is disposed by RxLifecycle when the
 * context is destroyed. A good result goes to one view callback, and a bad one goes to view.fail
 * with a section label and a message. Only getCourseList uses the observer's setEmpty, setError
 * and onRetry. The methods share no state, so they can be called in any order.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.CollegeNameBean;
import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.JobCollegeBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.HomeContract3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter3 implements HomeContract3.Presenter{
    private Context context;
    private HomeContract3.View view;
    private boolean show=false;

    public HomePresenter3(Context context, HomeContract3.View view) {
        this.context=context;
        this.view=view;
    }

    @Override
    public void getBannerImg(boolean refresh) {
        ApiService.getInstance().getShufflingFigureNew("2","1")
                .compose(RxLifecycle.with(context).<BaseBean<ImgLunData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<ImgLunData>>(view,false) {
                    @Override
                    public void onNext(BaseBean<ImgLunData> bean) {
                        super.onNext(bean);
                        // The banner succeeds only when the wrapped data holds at least one item.
                        // A null wrapper and an empty list both go to view.fail with the same
                        // fixed message.
                        if(bean.getData()!=null && bean.getData().getData().size()>0){
                            view.getBannerSuccess(bean.getData().getData());
                        }else {

                            view.fail("轮播图","加载失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.fail("轮播图",s);
                    }
                });
    }

    @Override
    public void getCourseList(int page, final int type, final boolean refresh) {
        // showLoading is called before the request is built, so the indicator is up from the start
        // of the call.
        view.showLoading("正在加载...");
        ApiService.getInstance().getHomeIndex(page,3,type)
                .compose(RxLifecycle.with(context).<HomeIndexBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<HomeIndexBean>(view,false) {
                    @Override
                    public void onNext(HomeIndexBean bean) {
                        super.onNext(bean);
                        if(bean!=null && bean.getData()!=null){
                            view.getListSuccess(bean.getData());
                        }else {
                            // A null bean or null data is reported through the observer's
                            // setEmpty(true, ...) rather than setError, so a missing payload is
                            // handled as an empty result.
                            setEmpty(true,"数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        // This path keeps the server code alongside the message. The other
                        // requests here pass only the message to view.fail.
                        setError(s,code);
                    }

                    @Override
                    public void onRetry() {
                        // Retry reloads the banner and then page 1 of the course list with the
                        // same type, whichever page failed; for example, a failure on page 3
                        // retries page 1.
                        getBannerImg(false);
                        getCourseList(1,type,true);
                    }

                });
    }

    @Override
    public void getMoreCourseList(final int page) {
        ApiService.getInstance().getHomeLike(page,5)
                .compose(RxLifecycle.with(context).<BaseBean<HomeLikeBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<HomeLikeBean>>(view,false) {
                    @Override
                    public void onNext(BaseBean<HomeLikeBean> bean) {
                        super.onNext(bean);
                        if (bean != null && bean.getData() != null) {
                            // The server's last_page is passed beside the items. The page argument
                            // is only sent in the request and is never read back here.
                            view.getMoreListSuccess(bean.getData().getData(),bean.getData().getLast_page());
                        } else {
                            view.fail("猜你喜欢","数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.fail("猜你喜欢",s);
                    }
                });
    }

    @Override
    public void collegName() {
        ApiService.getInstance().getCollegeName()
                .compose(RxLifecycle.with(context).<CollegeNameBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CollegeNameBean>(view,false) {
                    @Override
                    public void onNext(CollegeNameBean bean) {
                        super.onNext(bean);
                        if(bean!=null && bean.getData()!=null){
                            view.collegNamesuccess(bean.getData().getCollege_name());
                        }else {
                            view.fail("商学院名称","数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.fail("商学院名称",s);
                    }
                });
    }

    @Override
    public void getJobCollege() {
        ApiService.getInstance().getTestCollege()
                .compose(RxLifecycle.with(context).<JobCollegeBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<JobCollegeBean>(view,true) {
                    @Override
                    public void onNext(JobCollegeBean bean) {
                        super.onNext(bean);
                        if(bean!=null && bean.getData()!=null){
                            view.getJobCollegeSuccess(bean.getData());
                        }else {
                            view.fail("测一测","数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.fail("测一测",s);
                    }
                });
    }

    /**
     * start does nothing, so the view must call the load methods itself.
     */
    @Override
    public void start() {

    }
}

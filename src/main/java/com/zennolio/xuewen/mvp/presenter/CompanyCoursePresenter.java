/*
 * Loads two course lists for one company id: company courses with the arguments 1 and 12, and the
 * everybody list with 1 and 6. Both requests run on the io scheduler, deliver on the main thread
 * and stop with the context's destroy event. Each unwraps the inner list from the response's data
 * before passing it to the view. A missing response, missing data or any error is reported through
 * view.fail with the title "企业课程" and a message. The two methods share no state, so they can run
 * in either order or together.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.CompanyCourseBean;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.CompanyCourseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompanyCoursePresenter implements CompanyCourseContract.Presenter {

    private Context context;
    private CompanyCourseContract.View view;

    public CompanyCoursePresenter(Context context, CompanyCourseContract.View view) {
        this.context =context;
        this.view = view;
    }


    @Override
    public void getCompanyCourse(String id) {
        ApiService.getInstance().getCompanyCourse(1,12,id)
                .compose(RxLifecycle.with(context).<BaseBean<CompanyCourseBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<CompanyCourseBean>>() {
                    @Override
                    public void onNext(BaseBean<CompanyCourseBean> companyCourseBeanBaseBean) {
                        super.onNext(companyCourseBeanBaseBean);
                        // Only the outer data is checked; the inner list is passed on as it is.
                        if (companyCourseBeanBaseBean != null
                        &&companyCourseBeanBaseBean.getData()!=null) {
                            view.getCompanyCourseSuccess(companyCourseBeanBaseBean.getData().getData());

                        }else {
                            view.fail("企业课程","数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.fail("企业课程",msg);
                    }
                });
    }

    @Override
    public void geteverybodyCourse(String id) {
        ApiService.getInstance().getEveryBodyCourse(1,6,id)
                .compose(RxLifecycle.with(context).<BaseBean<EverybodyCourseBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<EverybodyCourseBean>>() {
                    @Override
                    public void onNext(BaseBean<EverybodyCourseBean> everybodyBaseBean) {
                        super.onNext(everybodyBaseBean);
                        if (everybodyBaseBean != null
                                && everybodyBaseBean.getData() != null) {

                            view.geteverybodySuccess(everybodyBaseBean.getData().getData());
                        }else {
                            view.fail("企业课程","数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.fail("企业课程",msg);
                    }
                });
    }

    /**
     * No request starts automatically; the view calls the two loaders.
     */
    @Override
    public void start() {

    }
}

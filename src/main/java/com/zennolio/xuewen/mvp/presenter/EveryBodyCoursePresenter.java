/*
 * Requests one page of the everybody-course list and passes the innermost data list to the view,
 * or reports a failure with a fixed title and message. The call runs on the IO scheduler, is
 * observed on the main thread and ends when the context is destroyed. start does nothing, so the
 * view must call geteverybodyCourse itself.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.EveryBodyCourseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EveryBodyCoursePresenter implements EveryBodyCourseContract.Presenter {
    private Context context;
    private EveryBodyCourseContract.View view;

    public EveryBodyCoursePresenter(Context context, EveryBodyCourseContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void geteverybodyCourse(final int page, final int size, final boolean isRefresh) {
        // The third argument is always an empty string. Page and size are passed through
        // unchanged.
        ApiService.getInstance()
                .getEveryBodyCourse(page, size, "")
                .compose(RxLifecycle.with(context).<BaseBean<EverybodyCourseBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<EverybodyCourseBean>>(view, isRefresh) {

                    @Override
                    public void onNext(BaseBean<EverybodyCourseBean> data) {
                        super.onNext(data);
                        // Only the outer wrapper and its data object are checked; the innermost
                        // list reaches the view as received, so it may be null or empty.
                        if (data != null && data.getData() != null) {
                            view.geteverybodySuccess(data.getData().getData());
                        } else {
                            view.fail("企业课程", "数据请求错误");
                            setError("数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // The view gets the server's message, while the error state shows a fixed
                        // text.
                        view.fail("企业课程", message);
                        setError("数据返回错误");
                    }
                });
    }

    @Override
    public void start() {

    }
}

/*
 * Loads the user's course list for the company id the view reports, 10 courses a page, and passes
 * each page to the view. On a successful reply the total is reported to AnalyticsUtils before the
 * list is checked. A null list then calls getEmptyList, and only page 1 also sets the empty state;
 * failures clear the list and set the error state only on page 1. Retry restarts at page 1.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyCourseListContract;
import com.zennolio.xuewen.util.AnalyticsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCourseListPresenter implements MyCourseListContract.Presenter {
    String emptyText = "您还没有任何学习课程\n先去学习再回来咯:)";
    private MyCourseListContract.View view;
    private Context context;
    /**
     * Defaults to false and is set true by retry, so requests after a retry pass true to the
     * observer.
     */
    boolean show;

    public MyCourseListPresenter(Context context, MyCourseListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        view.showLoading("");
        getMyCourseList(1);
    }

    @Override
    public void getMyCourseList(int page) {
        ApiService.getInstance().getUserCourseList(view.getCompanyId(), page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseData>>>(view, show) {
            @Override
            public void onNext(BaseDataResponse<BaseData<CourseData>> response) {
                super.onNext(response);
                if (response != null) {
                    if (response.isSuccess()) {
                        BaseData<CourseData> data = response.getData();
                        // The total is sent as text, e.g. 12 becomes "12", and is reported even
                        // when the inner list is null.
                        if (data != null) {
                            AnalyticsUtils.onMyCourse(context,data.getTotal()+"");
                        }
                        // An inner list that is present but has no items still goes to
                        // getBaseDataList; only null counts as empty.
                        if (data != null && data.getData() != null) {
                            view.getBaseDataList(data);
                        } else {
                            view.getEmptyList();
                            if (page == 1) {
                                setEmpty(true, emptyText);
                            }
                        }
                    }
                } else {
                    view.getBaseDataList(null);
                }
            }

            @Override
            public void onMyError(int code, String message) {
                super.onMyError(code, message);
                view.getBaseDataList(null);
                if (page == 1) {
                    setError(message, code);
                }
            }

            @Override
            public void onRetry() {
                show = true;
                getMyCourseList(1);
            }
        });
    }
}

/*
 * Pages through the course list ten at a time, reading the filters (order type, free, ids, take)
 * from the view at each call. A non-empty page goes to getBaseDataList. An empty page calls
 * getEmptyList and, on page 1 only, also shows the empty state. Errors send null to
 * getBaseDataList and show the error state only for page 1; retry reloads the failed page.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.CourseDrawerContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDrawerPresenter implements CourseDrawerContract.Presenter {

    private Context context;
    private CourseDrawerContract.View view;

    public CourseDrawerPresenter(Context context, CourseDrawerContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCourseList(final int page, final boolean show) {
        // The page size is fixed at 10. Filters are read at call time, so after the view changes
        // them, calling page 1 restarts the list with the new filters.
        ApiService.getInstance()
                .getCourseList(page, 10,
                        view.getOrder_type(), view.getFree(),
                        view.getIds(), view.getTake()
                )
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseData>>>bindOnDestroy())//视图销毁，结束请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseData>> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            // A response that is not successful but not null makes no view call at
                            // all.
                            if (baseDataResponse.isSuccess()) {
                                BaseData<CourseData> baseData = baseDataResponse.getData();
                                if (baseData != null && baseData.getData() != null && !baseData.getData().isEmpty()) {
                                    view.getBaseDataList(baseData);// 回调页面的list 赋值
                                } else {
                                    view.getEmptyList();
                                    // On later pages an empty result only calls getEmptyList, so
                                    // the list already shown is not replaced by the empty state.
                                    if (page == 1) {
                                        setEmpty(true, "暂时没有相关课程");
                                        LogUtil.e("---------setEmpty(true,string);-");
                                    }

                                }
                            }

                        } else view.getBaseDataList(null);

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Null tells the view the load failed. Only a failing first page also
                        // switches to the error state.
                        view.getBaseDataList(null);
                        if (page == 1)
                            setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        // Retries the page that failed, with show set to true.
                        getCourseList(page, true);
                    }
                });
    }

    @Override
    public void start() {
        // The result is delivered through the main-thread scheduler, so when start runs on the
        // main thread the loading state is set before any result arrives.
        getCourseList(1, false);
        view.showLoading("");
    }

    @Override
    public void getCourseLabelList(String lable_id) {

    }
}

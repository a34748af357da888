/*
 * Loads the course-label tree and pages of the course list from ApiService and pushes the results
 * into CourseContract.View. Each request is an Rx chain that runs the network call on the IO
 * scheduler and delivers on the Android main thread. Each chain is bound to the context's destroy
 * event through RxLifecycle, so callbacks stop once the screen is destroyed. The course list reads
 * its filters (order type, free flag, ids) from the view at call time, so the view must hold the
 * current filter values before getCourseList runs. start loads page 1 and shows loading, and a
 * retry from the error state reruns the same page.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.mvp.contract.CourseContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoursePresenter implements CourseContract.Presenter {
    private Context context;
    private CourseContract.View view;
    private CompositeDisposable mCompositeDisposable;


    public CoursePresenter(Context context, CourseContract.View view) {
        mCompositeDisposable = new CompositeDisposable();
        this.context = context;
        this.view = view;
    }

    /**
     * 获取课程标签
     */
    @Override
    public void getCourseLabelList(String labelId) {
        // The label request takes no arguments; the top-level labels it returns are filtered in
        // map, on the IO scheduler, before they reach the observer.
        Observable<BaseListResponse<CoursLabelBean>> courseList =
                ApiService.getInstance().getCourseLableList();
        courseList
                .map(new Function<BaseListResponse<CoursLabelBean>, BaseListResponse<CoursLabelBean>>() {
                    @Override
                    public BaseListResponse<CoursLabelBean> apply(BaseListResponse<CoursLabelBean> response) throws Exception {
                        // keep only labels that have children
                        BaseListResponse<CoursLabelBean> rb = new BaseListResponse<>();
                        List<CoursLabelBean> clbList = new ArrayList<>();
                        // Status and message are copied over so the observer still sees the
                        // server's outcome; only the data list is replaced.
                        rb.setStatus(response.getStatus());
                        rb.setMessage(response.getMessage());
                        // When the server sends no data list, setData is skipped and the rebuilt
                        // response keeps the default data of BaseListResponse; the null check in
                        // onNext covers that case.
                        if (response.getData() != null) {
                            for (CoursLabelBean clb : response.getData()) {
                                // Example: labels A (three children), B (empty child list) and C
                                // (null children) leave only A.
                                if (clb.getChildren() != null && clb.getChildren().size() > 0) {
                                    clbList.add(clb);
                                }
                            }
                            rb.setData(clbList);
                        }
                        return rb;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseListResponse<CoursLabelBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseListResponse<CoursLabelBean>>(view) {
                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // After the base handling, the server message and code are passed to the
                        // observer's error state.
                        setError(message, code);
                    }

                    @Override
                    public void onNext(BaseListResponse<CoursLabelBean> data) {
                        super.onNext(data);
                        // The view is told only about a successful, non-empty result; a failure
                        // status or an empty filtered list leaves the view untouched here.
                        if (data.isSuccess() && data.getData() != null && !data.getData().isEmpty()) {
                            view.getLabeListSuccess(data.getData());
                        }
                    }
                });
    }

    /**
     * 获取课程列表
     *
     * @param page
     * @param isRetry
     */
    @Override
    public void getCourseList(final int page, final boolean isRetry) {

        // Page size is fixed at 10. Sort order, free flag and label ids are read from the view
        // when the call is made, so a retry picks up any filter change made since the first
        // attempt.
        Observable<BaseDataResponse<BaseData<CourseData>>> eveBodyCourseBeanObservable =
                ApiService.getInstance().getCourseList(page, 10, view.getOrder_type(), view.getFree(), view.getIds());
        eveBodyCourseBeanObservable
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseData>>>(view, isRetry) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseData>> data) {
                        super.onNext(data);
                        if (data != null) {
                            if (data.isSuccess()) {
                                BaseData<CourseData> courseBaseData = data.getData();
                                // The total is sent as text, so a total of 25 becomes "25"; when
                                // data is missing the view gets null.
                                view.getCourseList(courseBaseData != null ? courseBaseData.getTotal() + "" : null);
                                if (courseBaseData != null && courseBaseData.getData() != null && !courseBaseData.getData().isEmpty()) {
                                    view.getBaseDataList(courseBaseData);
                                } else {
                                    // On a later page an empty result only calls getEmptyList, so
                                    // rows already shown stay; only page 1 switches to the empty
                                    // state with the message.
                                    view.getEmptyList();
                                    if (page == 1) {
                                        setEmpty(true, "暂时没有相关课程");
                                        LogUtil.e("---------setEmpty(true,string);-");
                                    }
                                }
                            }
                        } else {
                            // A null response clears both the list and the total by passing null.
                            view.getBaseDataList(null);
                            view.getCourseList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // Errors clear the list and the total, but only page 1 shows the error
                        // state, so a failed load-more keeps the rows already on screen.
                        view.getBaseDataList(null);
                        view.getCourseList(null);
                        if (page == 1)
                            setError(message, code);
                    }

                    @Override
                    public void onRetry() {
                        // The retry reruns the same page with isRetry set to true.
                        getCourseList(page, true);
                    }
                });
    }


    @Override
    public void start() {
        // Results are delivered on the main thread, which is busy running this method, so
        // showLoading runs before any response is handled.
        getCourseList(1, false);
        view.showLoading("");
    }
}

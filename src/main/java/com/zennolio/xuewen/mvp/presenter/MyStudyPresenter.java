/*
 * Zips three requests into one HomeDataBeanWrapper. The study record and the first plan page are
 * optional and fall back to empty responses, while the viewing-record page decides whether the
 * whole load succeeds. The row list always starts with the header and two titles, and the plan
 * slot holds either the plan card or a no-data row. wrap() then appends the course rows and
 * attaches the course page for paging. getMoreMyCourseList fetches later viewing-record pages
 * through the same wrap(), starting from an empty list.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.adapter.MyStudyAdapter;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.bean.data.StudyRecordBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyStudyContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * My-study dashboard: the user header, today's study record, the current plan, then the courses
 * in progress (the viewing records), which page on.
 */
public class MyStudyPresenter implements MyStudyContract.Presenter {
    private Context context;
    private MyStudyContract.View view;

    public MyStudyPresenter(Context context, MyStudyContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading("正在加载中。。。");
        // start always loads page 1 with the loading text shown.
        getMyCourseList(1);
    }

    @Override
    public void getMyCourseList(int page) {
        // the record and the plans only add cards, so their failure leaves the rest of the page
        Observable.zip(ApiService.getInstance().getCountPlayTime(DbUtil.getUserId())
                        .onErrorReturnItem(new BaseDataResponse<StudyRecordBean>()),
                ApiService.getInstance().getMyStudyPlanDataList(1, 10)
                        .onErrorReturnItem(new BaseDataResponse<BaseData<StudyPlanData>>()),
                ApiService.getInstance().getUserViewingRecordList(page, 10),
                new Function3<BaseDataResponse<StudyRecordBean>, BaseDataResponse<BaseData<StudyPlanData>>,
                        BaseDataResponse<BaseData<CourseData>>, HomeDataBeanWrapper>() {
                    @Override
                    public HomeDataBeanWrapper apply(BaseDataResponse<StudyRecordBean> record,
                                                     BaseDataResponse<BaseData<StudyPlanData>> plans,
                                                     BaseDataResponse<BaseData<CourseData>> courses) {
                        List<MultiItem> list = new ArrayList<>();
                        // The header row carries no data and is always first.
                        list.add(new MultiItem(MyStudyAdapter.TYPE_TOP));
                        // The record card is added only for a successful response whose data has
                        // learning filled in.
                        if (record.isSuccess() && record.getData() != null && record.getData().getLearning() != null) {
                            list.add(new MultiItem<>(MyStudyAdapter.TYPE_NEW_TOP, record.getData()));
                        }
                        list.add(new MultiItem<>(MyStudyAdapter.TYPE_TOP_Title, "我的计划"));
                        StudyPlanData plan = null;
                        if (plans.isSuccess() && plans.getData() != null && plans.getData().getData() != null
                                && plans.getData().getData().size() > 0) {
                            plan = plans.getData().getData().get(0);
                        }
                        // A plan needs a non-empty schedule to get its card. Example: one plan
                        // with an empty schedule_info gives a TYPE_NO_DATA row instead.
                        if (plan != null && plan.getSchedule_info() != null && plan.getSchedule_info().size() > 0) {
                            list.add(new MultiItem<>(MyStudyAdapter.TYPE_TOP_STUDY_NEW_PLAN, plan));
                        } else {
                            list.add(new MultiItem(MyStudyAdapter.TYPE_NO_DATA));
                        }
                        list.add(new MultiItem<>(MyStudyAdapter.TYPE_TOP_Title, "在学课程"));
                        // The header rows are rebuilt for whatever page this call receives, not
                        // only page 1.
                        return wrap(list, courses);
                    }
                })
                .compose(RxLifecycle.with(context).<HomeDataBeanWrapper>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<HomeDataBeanWrapper>(view, false) {
                    @Override
                    public void onNext(HomeDataBeanWrapper wrapper) {
                        super.onNext(wrapper);
                        view.getSuccess(wrapper);
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The view receives null before setError reports the code and message.
                        view.getSuccess(null);
                        setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        // A retry reloads from page 1 with the loading text.
                        start();
                    }
                });
    }

    @Override
    public void getMoreMyCourseList(int page) {
        ApiService.getInstance().getUserViewingRecordList(page, 10)
                .map(new Function<BaseDataResponse<BaseData<CourseData>>, HomeDataBeanWrapper>() {
                    @Override
                    public HomeDataBeanWrapper apply(BaseDataResponse<BaseData<CourseData>> courses) {
                        // An empty starting list means a later page carries only course rows.
                        return wrap(new ArrayList<MultiItem>(), courses);
                    }
                })
                .compose(RxLifecycle.with(context).<HomeDataBeanWrapper>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<HomeDataBeanWrapper>(view, false) {
                    @Override
                    public void onNext(HomeDataBeanWrapper wrapper) {
                        super.onNext(wrapper);
                        view.getMoreSuccess(wrapper);
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getMoreSuccess(null);
                        // Errors on later pages go to view.error rather than setError, so no retry
                        // is offered.
                        view.error(msg);
                    }
                });
    }

    /**
     * Appends one course row per course; the course page goes along for paging (never null).
     */
    private static HomeDataBeanWrapper wrap(List<MultiItem> list, BaseDataResponse<BaseData<CourseData>> courses) {
        // An unsuccessful response or null data becomes an empty BaseData, which is why the
        // attached page is never null.
        BaseData<CourseData> baseData = courses.isSuccess() && courses.getData() != null
                ? courses.getData() : new BaseData<CourseData>();
        // A page with a null list adds no rows but still returns a wrapper.
        if (baseData.getData() != null) {
            for (CourseData course : baseData.getData()) {
                list.add(new MultiItem<>(MyStudyAdapter.TYPE_MY_COURSE, course));
            }
        }
        // Example: three courses on page 2 give a list of three TYPE_MY_COURSE rows plus that
        // page's BaseData.
        return new HomeDataBeanWrapper().setmList(list).setBaseData(baseData);
    }
}

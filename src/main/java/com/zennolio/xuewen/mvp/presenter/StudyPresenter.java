/*
 * Loads the user's study plans page by page, ten per page, for a list screen. start shows the
 * loading state and asks for page 1. getMyCourseList binds the request to the context's destroy
 * event, runs it on the io scheduler and reports on the main thread. A non-empty page goes to
 * getBaseDataList and an empty one to getEmptyList, and only page 1 raises the full-page empty or
 * error state.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.StudyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyPresenter implements StudyContract.Presenter {

    private StudyContract.View view;
    private Context context;
    /**
     * Empty-page text, shown only when page 1 has no plans.
     */
    String emptyText = "您还没有任何学习计划";

    public StudyPresenter(Context context, StudyContract.View LoadViewInterface) {
        this.view = LoadViewInterface;
        this.context = context;
    }


    @Override
    public void start() {
        view.showLoading("");
        getMyCourseList(1, false);
    }

    @Override
    public void getMyCourseList(final int page, boolean show) {
        ApiService.getInstance().getMyStudyPlanDataList(page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<StudyPlanData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<StudyPlanData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<StudyPlanData>> response) {
                        super.onNext(response);
                        // A null response gives the view a null list; an unsuccessful one falls
                        // through with no view call.
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<StudyPlanData> data = response.getData();
                                if (data != null && data.getData() != null && data.getData().isEmpty() == false) {
                                    view.getBaseDataList(data);
                                } else {
                                    view.getEmptyList();
                                    // Example: page 2 returning an empty list only calls
                                    // getEmptyList, while page 1 also sets the empty page.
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
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Errors on any page give the view a null list, and only page 1 sets the
                        // error page.
                        view.getBaseDataList(null);
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry always reloads page 1 with show true, even when the failed request
                        // was for a later page.
                        getMyCourseList(1, true);
                    }
                });
    }
}

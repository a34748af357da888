/*
 * Loads the user's viewing-record list page by page, 10 records a page, and passes each page to
 * the view. Page 1 is special: only its empty or failed result sets the observer's empty or error
 * state. Later pages just signal through getEmptyList or getBaseDataList(null). Retry always
 * starts again from page 1.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyCourseHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MyCourseHistoryPresenter implements MyCourseHistoryContract.Presenter {
    String emptyText = "您还没有任何学习课程\n先去学习再回来咯:)";
    private MyCourseHistoryContract.View view;
    private Context context;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Handed to each new observer; false until a retry sets it, after which every later request
     * passes true.
     */
    boolean show = false;

    public MyCourseHistoryPresenter(Context context, MyCourseHistoryContract.View view) {
        this.view = view;
        this.context = context;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void start() {
        // The first load shows loading here itself, while the observer gets show as false.
        view.showLoading("");
        getMyCourseList(1);
    }

    @Override
    public void getMyCourseList(int page) {
        ApiService.getInstance().getUserViewingRecordList(page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseData>>>(view, show) {
            @Override
            public void onNext(BaseDataResponse<BaseData<CourseData>> response) {
                super.onNext(response);
                if (response != null) {
                    // A response that is not successful gets no view call in this method beyond
                    // super.onNext.
                    if (response.isSuccess()) {
                        BaseData<CourseData> data = response.getData();
                        // Null data or a null inner list counts as empty; a list that is present
                        // but has no items still goes to getBaseDataList.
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
                // Later pages only clear through getBaseDataList(null), so a failed load-more sets
                // no error state.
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

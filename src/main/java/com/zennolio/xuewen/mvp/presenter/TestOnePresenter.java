/*
 * Fetches the user's test list in a single unpaged request when the view calls getTestList, since
 * start does nothing. The request binds to the context's destroy event, runs on the io scheduler
 * and reports on the main thread, passing the show field, which is true, to the observer. Every
 * successful response with data logs its total to analytics before the list is checked. With no
 * paging, an empty list always sets the empty page.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.TestOneEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.TestOneContract;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestOnePresenter implements TestOneContract.Presenter {

    private Context context;
    private TestOneContract.View view;
    private boolean show = true;
    String emptyText = "您还没有任何试题:)";

    public TestOnePresenter(Context context, TestOneContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getTestList() {
        ApiService.getInstance().getTestList()
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<TestOneEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<TestOneEntity>>>(view, show) {

                    @Override
                    public void onNext(BaseDataResponse<BaseData<TestOneEntity>> response) {
                        LogUtil.e("MyExaminationPresenter-------------------onNext------------------");
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<TestOneEntity> data = response.getData();

                                if (data != null) {
                                    // The total is sent as a string, so 12 becomes "12", and it is
                                    // sent even when the list itself is empty.
                                    AnalyticsUtils.onMyExamination(context, data.getTotal() + "");
                                }

                                // Success needs the wrapper, its list and at least one item;
                                // otherwise the empty path runs.
                                if (data != null && data.getData() != null && data.getData().isEmpty() == false) {
                                    view.getTestListSuccess(data);
                                } else {
                                    view.getEmptyList();
                                    setEmpty(true, emptyText);
                                }
                            }
                        } else {
                            // A null response or an error gives the view a null list through
                            // getBaseDataList rather than getTestListSuccess. An unsuccessful
                            // response makes no view call.
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        setError(msg, code);

                    }

                    @Override
                    public void onRetry() {
                        // Retry simply repeats the whole request.
                        getTestList();
                        LogUtil.e("MyExaminationPresenter-------------------onRetry------------------");
                    }
                });
    }
}

/*
 * Loads the exam score history for one id and hands it to the view. The request runs on an io
 * thread, its result is delivered on the main thread, and it is disposed when the context is
 * destroyed. A successful response passes its data to view.success. A failed or null response and
 * a request error both end in the observer's setError.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.HistoryBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HistoryResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Score history of one course's exam.
 */
public class HistoryResultPresenter implements HistoryResultContract.Presenter {
    private Context context;
    private HistoryResultContract.View view;

    public HistoryResultPresenter(Context context, HistoryResultContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void getHistory(final String id) {
        // Each call starts a new request, and nothing is cached between calls.
        ApiService.getInstance().getTestMark(id)
                .compose(RxLifecycle.with(context).<BaseDataResponse<HistoryBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<HistoryBean>>(view, true) {
                    @Override
                    public void onNext(BaseDataResponse<HistoryBean> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccess()) {
                            view.success(response.getData());
                        } else {
                            // A null response gets fixed fallback text; otherwise the server's own
                            // message is shown.
                            setError(response != null ? response.getMessage() : "数据错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The error code goes along with the message here, unlike the
                        // failed-response branch above.
                        setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        // id is final so the anonymous observer can capture it, and a retry
                        // repeats the request for the same id.
                        getHistory(id);
                    }
                });
    }
}

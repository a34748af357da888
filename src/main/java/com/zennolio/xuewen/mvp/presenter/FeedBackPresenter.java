/*
 * Submits user feedback (message, phone and image URL) in one request and reports only success or
 * failure to the view. The request runs on the IO scheduler, is observed on the main thread and is
 * bound to the context's destroy event. start does nothing.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.FeedBackRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.FeedBackContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter implements FeedBackContract.Presenter {
    @Override
    public void start() {

    }

    private Context context;
    private FeedBackContract.View view;

    public FeedBackPresenter(Context context, FeedBackContract.View view) {
        this.context = context;
        this.view = view;
    }


    /**
     * 提交意见反馈信息
     */
    @Override
    public void sendInfo(String msg, String phone, String img) {
        // The request body is filled directly from the three arguments, with no checks or changes.
        FeedBackRequest f = new FeedBackRequest();
        f.setImg_url(img);
        f.setMessage(msg);
        f.setPhone(phone);
        Observable<BaseDataResponse> feedBackSubmit =
                ApiService.getInstance().FeedBack(f);
        feedBackSubmit
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(view, false) {
                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        // onSuccess is called for any delivered response; its status and body are
                        // not checked here.
                        view.onSuccess();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        // The view learns only that submission failed; the code and message are
                        // not passed on to it.
                        view.onAError();
                    }
                });
    }

}

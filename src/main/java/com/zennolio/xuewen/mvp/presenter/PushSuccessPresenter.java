/*
 * Requests money data for a price and hands the resulting PaySuccessBean to the view. The request
 * runs on an IO thread, delivers on the main thread, and is bound to the context's destroy event.
 * The observer is built with show, which nothing in this class changes from true.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.PushSuccessContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PushSuccessPresenter implements PushSuccessContract.Presenter {

    private Context context;
    private PushSuccessContract.View view;

    public PushSuccessPresenter(Context context, PushSuccessContract.View view){
        this.view =view;
        this.context =context;
    }

    boolean show = true;


    @Override
    public void start() {
    }



    @Override
    public void getMoneyDate(float price,String payee_account) {

        // Only price goes into the request; payee_account is carried along so the retry call can
        // pass it back.
        ApiService.getInstance()
                .getMoneyData(price)
                .compose(RxLifecycle.with(context).<PaySuccessBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<PaySuccessBean>(view, show) {
                    @Override
                    public void onNext(PaySuccessBean data) {
                        super.onNext(data);
                        // A null result is shown as an error and does not reach onSuccess.
                        if (data != null) {
                            view.onSuccess(data);

                        } else {
                            setError("数据错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Every request failure reaches setError, with no page distinction.
                        setError(msg,code);
                    }

                    @Override
                    public void onRetry() {
                        // Retry repeats the request with the same two arguments.
                        getMoneyDate(price,payee_account);
                    }

                });

    }
}

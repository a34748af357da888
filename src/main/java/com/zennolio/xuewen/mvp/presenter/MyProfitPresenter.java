/*
 * Three independent requests, each run on an io thread, delivered on the main thread and bound to
 * the context's destroy. getList pages the withdrawal records, getPay fetches the balance and
 * account, and getMoneyDate submits a withdrawal of the given amount. No state is kept between
 * calls, and each outcome goes straight to its own view callbacks. start does nothing, so the view
 * must make these calls itself.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.MyProfitBean;
import com.zennolio.xuewen.bean.data.PayBean;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.MyProfitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Withdrawal screen: the withdrawal records, the withdrawable balance with the bound Alipay
 * account, and the withdrawal request itself.
 */
public class MyProfitPresenter implements MyProfitContract.Presenter {
    private Context context;
    private MyProfitContract.View view;

    public MyProfitPresenter(Context context, MyProfitContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void getList(int page) {
        // 10 records a page; the view gets the last page number with them
        ApiService.getInstance().getMyProfit(10, page + "")
                .compose(RxLifecycle.with(context).<MyProfitBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<MyProfitBean>(view, page == 1) {
                    @Override
                    public void onNext(MyProfitBean bean) {
                        super.onNext(bean);
                        // A null body or null data is treated like a failure, and the view
                        // receives onError with no message.
                        if (bean != null && bean.getData() != null) {
                            view.onSuccess(bean.getData().getData(), bean.getData().getLast_page());
                        } else {
                            view.onError();
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Request errors reach the same onError as an empty body, so the view
                        // cannot tell them apart.
                        view.onError();
                    }
                });
    }

    @Override
    public void getPay() {
        ApiService.getInstance().getPayMoney()
                .compose(RxLifecycle.with(context).<PayBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<PayBean>(view) {
                    @Override
                    public void onNext(PayBean bean) {
                        super.onNext(bean);
                        // A null bean is dropped silently, and no callback reaches the view.
                        if (bean != null) {
                            view.paySuccess(bean);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Only the message is passed on; the code is not.
                        view.error(msg);
                    }
                });
    }

    @Override
    public void getMoneyDate(float money) {
        // The amount is sent as given; no range or sign check happens here.
        ApiService.getInstance().getMoneyData(money)
                .compose(RxLifecycle.with(context).<PaySuccessBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<PaySuccessBean>(view, true) {
                    @Override
                    public void onNext(PaySuccessBean bean) {
                        super.onNext(bean);
                        // the server refuses with status "error" and says why
                        if (bean != null && "success".equals(bean.getStatus())) {
                            view.moneySuccess(bean);
                        } else {
                            // A refusal shows the server's message. A null body gets fixed
                            // fallback text instead.
                            view.moneyError(bean != null ? bean.getMessage() : "提现失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Request errors and refusals both end in moneyError, so the view handles
                        // them in one place.
                        view.moneyError(msg);
                    }
                });
    }
}

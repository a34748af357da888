/*
 * Loads the user's transaction records of the type the view reports, 10 a page, and hands each
 * page to the view. start shows loading and requests page 1. A null or item-less list calls
 * getEmptyList, and only on page 1 also sets the empty state, picking the message by type.
 * Failures clear the list and set the error state only on page 1, and retry reloads page 1.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.MoneyBusinessData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyMoneyBusinessContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMoneyBuinessPresenter implements MyMoneyBusinessContract.Presenter{
    private Context context;
    private MyMoneyBusinessContract.View view;
    String rechargeEmptyText = "您还没有任何充值信息";
    String consumeEmptyText = "您还没有任何消费信息";
    /**
     * False for the first request and set true by retry, after which each new observer gets true.
     */
    boolean show = false;

    public MyMoneyBuinessPresenter(Context context, MyMoneyBusinessContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void getTransactionRecordList(final int page) {
        // The type is read from the view when the request is made and read again when the reply
        // arrives, so the two reads can differ if the view's type changes in between.
        ApiService.getInstance().getTransactionrecordList(view.getType(), page, 10).compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MoneyBusinessData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MoneyBusinessData>>>(view, show) {
            @Override
            public void onNext(BaseDataResponse<BaseData<MoneyBusinessData>> response) {
                super.onNext(response);
                if (response != null) {
                    if (response.isSuccess()) {
                        BaseData<MoneyBusinessData> data = response.getData();
                        if (data != null && data.getData() != null&&!data.getData().isEmpty()) {
                            view.getBaseDataList(data);
                        } else {
                            view.getEmptyList();
                            if (page == 1) {
                                // Type "1" picks consumeEmptyText and every other type picks
                                // rechargeEmptyText, e.g. "2" shows the recharge message.
                                setEmpty(true, view.getType().equals("1")?consumeEmptyText: rechargeEmptyText);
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
                if (page == 1) {
                    setError(message, code);
                }
            }

            @Override
            public void onRetry() {
                show = true;
                getTransactionRecordList(1);
            }
        });
    }

    @Override
    public void start() {
        view.showLoading("");
        getTransactionRecordList(1);
    }
}

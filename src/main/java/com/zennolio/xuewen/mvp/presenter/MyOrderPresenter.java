/*
 * Loads the user's purchase orders of the type the view reports, 10 a page, and passes each page
 * to the view. On a successful reply with data it logs the order type and total to AnalyticsUtils,
 * then applies the paging rules. A null or item-less list calls getEmptyList, with the empty state
 * set only on page 1; failures clear the list and set the error state only on page 1. start shows
 * loading and requests page 1, and retry reloads page 1.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.OrderData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MyOrderContract;
import com.zennolio.xuewen.util.AnalyticsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderPresenter implements MyOrderContract.Presenter {
    private Context context;
    private MyOrderContract.View view;
    String completedEmptyText = "还没有任何订单信息\n先去购买课程后再回来咯:)";
    String unpaidEmptyText = "还没有任何订单信息\n先去下单后再回来咯:)";
    /**
     * False for the first request; retry sets it true, so every later observer gets true.
     */
    private boolean show = false;

    public MyOrderPresenter(Context context, MyOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getOrderList(int page) {
        ApiService.getInstance().getPurchaseRecordList(view.getType(), page, 10).compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<OrderData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<OrderData>>>(view, show) {
            @Override
            public void onNext(BaseDataResponse<BaseData<OrderData>> response) {
                super.onNext(response);
                if (response != null) {
                    if (response.isSuccess()) {
                        BaseData<OrderData> data = response.getData();
                        if (data != null) {
                            // Type "0" is labelled unpaid, "1" completed and any other type
                            // cancelled, and the total is appended straight after, e.g. type "1"
                            // with total 4 gives the completed label followed by "4".
                            AnalyticsUtils.onMyOrder(context,"类型："+(("0".equals(view.getType())?"待支付":"1".equals(view.getType())?"已完成":"已取消"))+data.getTotal()+"");
                        }
                        if (data != null && data.getData() != null&&!data.getData().isEmpty()) {
                            view.getBaseDataList(data);
                        } else {
                            view.getEmptyList();
                            if (page == 1) {
                                // Only type "0" uses unpaidEmptyText; "1" and every other type use
                                // completedEmptyText.
                                setEmpty(true, "0".equals(view.getType())?unpaidEmptyText:completedEmptyText);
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
                getOrderList(1);
            }
        });
    }

    @Override
    public void start() {
        view.showLoading("");
        getOrderList(1);
    }
}

/*
 * Loads the user's history records ten per page and hands each page to the view, or switches to
 * the empty or error state. The show field gives the loading flag to each request's observer. It
 * is true for the first call and for retries, and false for later pages, because getList resets it
 * after subscribing. start requests page 1 and then shows loading.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HistoryRecordBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HistoryRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryRecordPresenter implements HistoryRecordContract.Presenter {
    private HistoryRecordContract.View view;
    private Context context;
    /**
     * Read when each observer is built; getList resets it to false right after subscribing.
     */
    boolean show = true;

    public HistoryRecordPresenter(Context context, HistoryRecordContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        getList(1);
        view.showLoading("正在加载中。。。");
    }

    private String string = "没有任何历史记录";

    @Override
    public void getList(final int page) {
        ApiService.getInstance().getHistoryRecord(page, 10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<HistoryRecordBean>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<HistoryRecordBean>>>(view, show) {

                    @Override
                    public void onNext(BaseDataResponse<BaseData<HistoryRecordBean>> data) {
                        super.onNext(data);
                        if (data != null) {
                            if (data.isSuccess()) {
                                BaseData<HistoryRecordBean> d = data.getData();
                                // A page counts as a success whenever its list object exists, even
                                // if it holds no records; only a missing list is treated as empty.
                                if (d != null && d.getData() != null) {
                                    view.success(d);
                                } else {
                                    view.getEmptyList();
                                    // Later pages only call getEmptyList; only page 1 shows the
                                    // empty message.
                                    if (page == 1)
                                        setEmpty(true, string);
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
                        // Errors on page 1 show the fixed no-history text with the code, not the
                        // server's message.
                        if (page == 1)
                            setError(string, code);
                    }

                    @Override
                    public void onRetry() {
                        // A retry always reloads page 1 with the loading flag set to true.
                        show = true;
                        getList(1);
                    }
                });
        // The observer was already built with the old value, so this reset only affects the next
        // call. For example, page 1 from start uses true, while a later getList(2) uses false.
        show = false;
    }

}

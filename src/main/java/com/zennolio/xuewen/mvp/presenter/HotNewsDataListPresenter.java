/*
 * Loads hot-news entries, ten per page, for HotNewsDataListContract's view. start shows the
 * loading view with empty text and requests page 1. Data goes to getBaseDataList, missing data
 * goes to getEmptyList, and failures send a null list. The observer's empty and error states are
 * used only on page 1. The show flag is logged on each call and passed to each new observer.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HotNewsDataListContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotNewsDataListPresenter implements HotNewsDataListContract.Presenter{
    private Context context;
    private HotNewsDataListContract.View view;
    /**
     * It starts false and is only ever set to true, by onRetry. After one retry, every later
     * getList builds its observer with true, first page or not.
     */
    boolean show;
    String emptyMessage="还没有任何热点新闻\n稍后再来咯:)";

    public HotNewsDataListPresenter(Context context, HotNewsDataListContract.View view) {
        this.view=view;
        this.context=context;

    }

    @Override
    public void start() {
        view.showLoading("");
        getList(1);
    }

    @Override
    public void getList(final int page) {
        LogUtil.e("HotNewsDataListPresenter--show="+show);
        ApiService.getInstance().getHotNewsDataList(page,10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<HotNewsData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<HotNewsData>>>(view,show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<HotNewsData>> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<HotNewsData> data = response.getData();
                                // A success with no data or no inner list counts as empty. The
                                // emptyMessage state is set only when page is 1.
                                if (data != null && data.getData()!=null) {
                                    view.getBaseDataList(data);
                                } else {
                                    view.getEmptyList();
                                    if(page==1){
                                        setEmpty(true,emptyMessage);
                                    }
                                }
                            }
                        } else {
                            // A null response gives the view a null list, just as an error does.
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.getBaseDataList(null);
                        // Errors on later pages leave the observer's state unchanged; the view
                        // gets only the null list.
                        if(page==1){
                            setError(s,code);
                        }

                    }

                    @Override
                    public void onRetry() {
                        // Retry always restarts at page 1, whatever page failed, and turns show on
                        // first.
                        show=true;
                        getList(1);
                    }
                });
    }
}

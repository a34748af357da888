/*
 * Fetches one hot-news article by id for HotNewsDetailContract's view. The request runs on an io
 * thread, delivers on the main thread and is dropped on destroy. A found article goes to
 * getHotNewsDeatail. A missing one or a failure sets the observer's empty or error state, both
 * with the same fixed message.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.HotNewsData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HotNewsDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotNewsDetailPresenter implements HotNewsDetailContract.Presenter{
    private HotNewsDetailContract.View view;
    private Context context;

    public HotNewsDetailPresenter(Context context, HotNewsDetailContract.View view) {
        this.context=context;
        this.view=view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getDetail(final String id) {
        // An empty or null id never reaches the network. The view gets its error callback and no
        // observer is created, so no retry is offered either.
        if(TextUtils.isEmpty(id)){
            view.error("暂无文章信息");
            return;
        }

        ApiService.getInstance().getHotNewsDetail(id)
                .compose(RxLifecycle.with(context).<BaseDataResponse<HotNewsData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<HotNewsData>>(view, true) {
                    @Override
                    public void onNext(BaseDataResponse<HotNewsData> response) {
                        super.onNext(response);
                        // A null response or null data counts as empty, not as an error.
                        if(response!=null && response.getData()!=null){
                            view.getHotNewsDeatail(response.getData());
                        }else {
                            setEmpty(true,"暂无文章信息");
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        // The server's message s is replaced by the fixed message, but its code is
                        // kept.
                        setError("暂无文章信息",code);
                    }

                    @Override
                    public void onRetry() {
                        // Retry repeats the request with the same id, which is final so the
                        // anonymous observer can capture it.
                        getDetail(id);
                    }
                });
    }
}

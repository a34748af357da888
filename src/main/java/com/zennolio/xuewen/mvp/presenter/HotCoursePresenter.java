/*
 * Loads a paged list of course entries for HotCourseContract's view, ten per page, ordered by the
 * order_type and popular_order values the caller passes. The show field sets the second argument
 * of each new BaseDefaultObserver: it is true for the first request, false for every later one,
 * and true again after a retry. A first-page empty result or error goes to the observer's empty or
 * error state. On later pages, only the view callbacks run.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.HotCourseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotCoursePresenter implements HotCourseContract.Presenter{
    private Context context;
    private HotCourseContract.View view;
     /**
      * It is read when each observer is built and cleared right after subscribing in getList. It
      * is package-private, not private.
      */
     boolean show=true;
    private String emptyMessage="没有任何音频课程\n换个关键字试试咯:)";

    public HotCoursePresenter(Context context, HotCourseContract.View view) {
        this.view=view;
        this.context=context;

    }

    @Override
    public void start() {
        // start only shows the loading view. The caller still has to call getList.
        view.showLoading("正在加载中。。。");
    }

    @Override
    public void getList(final int order_type, final int page, final int popular_order) {
        // Page size is fixed at 10. order_type, page and popular_order are sent as strings.
        ApiService.getInstance().getHotCourseList(10, order_type + "", page + "", popular_order + "")
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MusicListDetailEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MusicListDetailEntity>>>(view,show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<MusicListDetailEntity>> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<MusicListDetailEntity> data = response.getData();
                                // A successful response with no data or no inner list counts as
                                // empty. The view gets getEmptyList on every page, but
                                // emptyMessage is set only for page 1.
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
                            // A null response reaches the view as a null list, the same signal
                            // that onMyError sends.
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        view.getBaseDataList(null);
                        // Only a first-page failure switches to the error state. A failure on page
                        // 2 or later just hands null to the view.
                        if(page==1){
                            setError(s,code);
                        }

                    }

                    @Override
                    public void onRetry() {
                        // Retry restarts at page 1 with the requested order type and popular order. show is set
                        // first, so the new observer is built with true.
                        show=true;
                        getList(order_type,1,popular_order);
                    }
                });

        // This runs as soon as subscribe returns, not when the response arrives. So a first call
        // builds its observer with true, and the next call, such as loading page 2, builds it with
        // false.
        show=false;
    }

}

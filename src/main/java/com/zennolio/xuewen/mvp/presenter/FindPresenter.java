/*
 * Loads pages of the discover tab and the banner images for it, each as its own request observed
 * on the main thread and bound to the context's destroy event. getList asks for 20 items per page
 * and passes the items, the banner photo URL and the last page number to the view. When there are
 * no items, it puts the observer in the empty or error state and calls onFile instead.
 * getBannerImg fetches banner pictures for a given cid and gives the view nothing on failure.
 * start only shows loading, so the caller must request the first page itself.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.FindBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.FindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindPresenter implements FindContract.Presenter {
    private FindContract.View view;
    private Context context;
    boolean show=true;
    public FindPresenter(Context context,FindContract.View view) {
        this.view=view;
        this.context=context;
    }

    @Override
    public void start() {
        view.showLoading("正在加载中。。。");
    }

    @Override
    public void getList(final int page) {
        // Pages hold 20 items; the same page number is reused on retry.
        ApiService.getInstance().findTab(page,20)
                .compose(RxLifecycle.with(context).<FindBean>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<FindBean>(view,true) {
                    @Override
                    public void onNext(FindBean data) {
                        super.onNext(data);
                        if (data != null && data.getData() != null) {
                            // data.getData() is checked above, and the inner list is guarded
                            // below.
                            if(data.getData().getData()!=null&&data.getData().getData().size()>0){
                                // The banner URL is turned into a String by concatenation and sent
                                // with the items and the last page number.
                                view.onSuccess(data.getData().getData(),data.getData().getBanner_photo_url()+"",data.getData().getLast_page());
                            }else{
                                // A wrapper that exists but has no items counts as empty, while a
                                // missing wrapper or data counts as an error. onFile runs in both
                                // cases and also on network errors.
                                setEmpty("数据为空");
                                view.onFile();
                            }
                        }else  {
                            setError("获取数据失败");
                            view.onFile();
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        setError(message,code);
                        view.onFile();
                    }
                    @Override
                    public void onRetry() {
                        // A retry reruns the same page.
                        getList(page);
                    }
                });
    }
    @Override
    public void getBannerImg(boolean show, String cid) {
        // The first argument is a fixed "4"; only cid varies between calls.
        ApiService.getInstance().getShufflingFigureNew("4",cid)
                .compose(RxLifecycle.with(context).<BaseBean<ImgLunData>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<ImgLunData>>(view,false) {
                    @Override
                    public void onNext(BaseBean<ImgLunData> data) {
                        super.onNext(data);
                        // Banners are delivered only when both data levels are present; otherwise
                        // nothing reaches the view.
                        if(data.getData() != null && data.getData().getData() != null){
                            view.getBannerSuccess(data.getData().getData());
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        // Errors go only to the base handler, and the view gets no callback.
                        super.onMyError(code, message);
                    }

                });
    }

}

/*
 * Loads one page of ten managed entries at a time and hands the view the list together with the
 * buy and total-price values from the same response. The request binds to the context's destroy
 * event, runs on the io scheduler, reports on the main thread and always passes true to the
 * observer. start does nothing, so the view must call getList itself, and a retry reloads the same
 * page.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.SuperManagerBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.SuperOrganContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuperOrganPresenter implements SuperOrganContract.Presenter {
    private SuperOrganContract.View view;

    private Context context;

    public SuperOrganPresenter(Context context, SuperOrganContract.View loadViewInterface) {
        this.view = loadViewInterface;
        this.context = context;
    }

    boolean show = true;

    @Override
    public void getList(final int page) {

        ApiService.getInstance().superManagerList(page, 10)
                .compose(RxLifecycle.with(context).<SuperManagerBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<SuperManagerBean>(view, true) {
                    @Override
                    public void onNext(SuperManagerBean bean) {
                        super.onNext(bean);
                        if (bean != null) {
                            // An empty list on a later page still reaches onListSuccess. For
                            // example, page 3 with zero items delivers an empty list, while page 1
                            // with zero items, or any page with a null list, falls through to the
                            // empty page.
                            if (bean.getData().getData() != null && (bean.getData().getData().size() > 0 || page > 1)) {
                                view.onListSuccess(bean.getData().getData(), bean.getData().getBuy(), bean.getData().getTotal_price());
                            } else {
                                // The empty page is set for the first page, or for a later page without a list.
                                setEmpty("数据为空");
                            }
                        } else {
                            // A null bean sets the error page with a fixed message and no code.
                            setError("获取数据失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        setError(msg, code);
                    }

                    @Override
                    public void onRetry() {
                        getList(page);
                    }
                });
    }


    @Override
    public void start() {

    }
}

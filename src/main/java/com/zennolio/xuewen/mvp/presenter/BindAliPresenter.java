/*
 * Sends the zhifubao and name values to ApiService.bindAli and reports the outcome to a
 * BindAliContract view as onSuccess or onError. The call runs on the io scheduler, delivers on the
 * main thread and is tied to the context's destruction; start does nothing, so the request happens
 * only when getList is called.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BIndAliBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.BindAliContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**绑定支付宝
 */

public class BindAliPresenter implements BindAliContract.Presenter {
    private Context context;
    private BindAliContract.View view;
    /**
     * Passed to the observer constructor as its second argument; it is false and is not reassigned
     * anywhere in this class.
     */
    boolean show = false;

    public BindAliPresenter(Context context, BindAliContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void getList(String zhifubao, String name) {
        ApiService.getInstance()
                .bindAli(zhifubao, name)
                .compose(RxLifecycle.<BIndAliBean>with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BIndAliBean>(view,show) {
                    @Override
                    public void onNext(BIndAliBean bIndAliBean) {
                        super.onNext(bIndAliBean);
                        // A null body, or any status other than "success", yields the same fixed
                        // failure message, while transport or server errors forward the observer's
                        // own error text.
                        if (bIndAliBean != null) {
                            if (bIndAliBean.getStatus().equals("success")) {
                                view.onSuccess();
                            }else {
                                view.onError("绑定失败");
                            }

                        }else {
                            view.onError("绑定失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.onError(error);
                    }
                });
    }
}

/*
 * Fetches certificate info for an id and type on an io thread and hands the outcome to the
 * contract view on the main thread, tied to the context's lifecycle through RxLifecycle. A
 * successful reply with a non-empty list goes to Success, and a successful but empty reply sets
 * the observer's empty state. Any other reply, or a failure, clears the view's list; a failure
 * also sets the error state and calls Error with the message.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.MyCertificateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the certificates for an id and a type and passes the list to the view.
 */
public class MyCertificatePresenter implements MyCertificateContract.Presenter {
    private MyCertificateContract.View view;
    private Context context;

    public MyCertificatePresenter(Context context, MyCertificateContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
    }

    @Override
    public void getDate(int id, String type) {
        // The id is sent as a decimal string, e.g. 2 becomes "2". The subscription is disposed
        // when the context is destroyed.
        ApiService.getInstance().getCertificateInfo(id + "", type)
                .compose(RxLifecycle.with(context).<CertificateInfoBean>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<CertificateInfoBean>(view, true) {
            @Override
            public void onNext(CertificateInfoBean response) {
                super.onNext(response);
                // Only a status equal to "success" counts; a null response or any other status
                // calls getBaseDataList(null) and shows no error.
                if (response != null && response.getStatus().equals("success")) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        view.Success(response.getData());
                    } else {
                        // A null or zero-size list lands here, so Success never receives an empty
                        // list.
                        setEmpty(true);
                    }
                } else {
                    view.getBaseDataList(null);
                }
            }
            @Override
            public void onMyError(int code, String message) {
                // A failure reaches the view three ways in turn: the list is cleared, the
                // observer's error state gets the message and code, and Error gets the message.
                super.onMyError(code, message);
                view.getBaseDataList(null);
                setError(message, code);
                view.Error(message);
            }

            @Override
            public void onRetry() {
                super.onRetry();
                // Retry repeats the same id and type.
                getDate(id, type);
            }
        });
    }
}

/*
 * Fetches the certificate list for a thematicList value and passes non-empty results to the view.
 * The request runs on the io scheduler, reports on the main thread and is disposed when the
 * context is destroyed; its observer gets true as its second argument. An empty list sets the
 * observer's empty state, a non-success status hands the view a null base list, and errors set the
 * error state, from which a retry repeats the same request.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.CertificateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CertificatePresenter implements CertificateContract.Presenter {

    private CertificateContract.View view;
    private Context context;

    public CertificatePresenter(Context context, CertificateContract.View view) {
        this.view = view;
        this.context = context;

    }

    @Override
    public void start() {

    }

    @Override
    public void getDate(final int thematicList) {
        ApiService.getInstance()
                .getCertificateList(thematicList)
                .compose(RxLifecycle.<CertificateBean>with(context).<CertificateBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CertificateBean>(view,true) {
                    @Override
                    public void onNext(CertificateBean certificateBean) {
                        super.onNext(certificateBean);
                        // The status is checked only when a body exists; a null body and any
                        // status other than "success" both lead to getBaseDataList(null).
                        if (certificateBean!=null&&certificateBean.getStatus().equals("success")) {

                            // Example: a list of 0 items, or no list at all, calls setEmpty(true)
                            // instead of Success.
                            if(certificateBean.getData().getData()!=null&&certificateBean.getData().getData().size()>0) {
                                view.Success(certificateBean.getData().getData());
                            }else {
                                setEmpty(true);
                            }
                        }else {
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.Error(error);
                        setError(error, code);
                    }

                    // thematicList is final so this retry can reissue the request with the same
                    // value.
                    @Override
                    public void onRetry() {
                        super.onRetry();
                        getDate(thematicList);
                    }
                });
    }
}

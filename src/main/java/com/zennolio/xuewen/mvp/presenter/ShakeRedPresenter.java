/*
 * Loads the shake screen's red-envelope data in two separate requests: start fetches the user's
 * chance count, and getRedEnvelopeAmount fetches the envelope entity. Both bind to the context's
 * destroy event, run on the io scheduler, deliver on the main thread and pass false to the
 * observer. A null or unsuccessful response calls view.error(). getRedEnvelopeAmount also calls it
 * from the error callback, which start does not override.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.RedEnvelopeEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.ShakeRedContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 项目名称： 学问
 * 类描述：  摇一摇页面Presenter
 */

public class ShakeRedPresenter implements ShakeRedContract.Presenter {


    private ShakeRedContract.View view;
    boolean show = true;
    private String emptyText = "没有任何音频课程\n换个关键字试试咯:)";
    private Context context;

    public ShakeRedPresenter(Context context, ShakeRedContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        // Only the chance count from getOpportunity goes to the view, not the whole entity.
        ApiService.getInstance().getRedEnvelope()
                .compose(RxLifecycle.with(context).<BaseDataResponse<RedEnvelopeEntity>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<RedEnvelopeEntity>>(view, false) {
                    @Override
                    public void onNext(BaseDataResponse<RedEnvelopeEntity> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                RedEnvelopeEntity data = response.getData();
                                view.redEnvelopeNumSuccess(data.getOpportunity());
                                LogUtil.e("Red0" + "==" + data.getOpportunity());
                            } else {
                                view.error();
                            }
                        } else {
                            view.error();
                        }
                    }
                });
    }

    @Override
    public void getRedEnvelopeAmount() {
        // Unlike start, the whole RedEnvelopeEntity is handed to the view, so the view picks the
        // fields it needs.
        ApiService.getInstance().getRedEnvelopeAmount()
                .compose(RxLifecycle.with(context).<BaseDataResponse<RedEnvelopeEntity>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<RedEnvelopeEntity>>(view, false) {
                    @Override
                    public void onNext(BaseDataResponse<RedEnvelopeEntity> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                RedEnvelopeEntity data = response.getData();

                                view.redAmountSuccess(data);

                            } else {
                                view.error();
                            }
                        } else {
                            view.error();
                        }
                        LogUtil.e("ShakeRedPresenter---------------onNext-----------");
                    }

                    // Request errors also end in view.error(), after the observer's own handling
                    // in super.onMyError.
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.error();
                    }
                });
    }
}

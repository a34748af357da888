/*
 * Requests an SMS verification code for a phone number and reports success or failure to the view.
 * The request goes through ApiService.appApi() with the header from GetHeaderUtils. It runs on an
 * IO thread, delivers on the main thread, and is bound to the context's destroy event, and the
 * observer is built with true.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.SmsData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.RegisterContract;
import com.zennolio.xuewen.util.GetHeaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter {


    private RegisterContract.View view;
    private Context context;

    public RegisterPresenter(Context context,RegisterContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {


    }


    String url = "";

    @Override
    public void getCode(String phone) {
        ApiService.appApi()
                .getSmsCodes(phone,(!TextUtils.isEmpty(view.getType())) ? view.getType() : null, GetHeaderUtils.getRetrofitHeader())
                .compose(RxLifecycle.with(context).<BaseDataResponse<SmsData>> bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<SmsData>>(view, true) {
                    @Override
                    public void onNext(BaseDataResponse<SmsData> other) {
                        super.onNext(other);

                        if (other != null) {
                            // A successful response passes its data to lgetCodeSuccess, and an
                            // unsuccessful one passes the server message to getCodeError. A null
                            // response triggers no view call.
                            if(other.isSuccess()){
                                view.lgetCodeSuccess(other.getData());

                            }else {
                                view.getCodeError(other.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // A null error message is replaced by a fixed fallback text, so this path
                        // does not hand null to getCodeError.
                        view.getCodeError(msg == null?"获取短信验证码失败，请稍后再试！":msg);

                    }
                });
    }
}

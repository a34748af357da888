/*
 * Sends an invitation code to the server and reports the outcome to the view. Also fetches the
 * admin user, caches it through DbUtil, and hands it to the view only if the view has not been
 * destroyed. Both calls run on IO, deliver on the main thread and are bound to the context's
 * destroy. start does nothing, so the view triggers each call itself.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.InvitationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class InvitationPresenter implements InvitationContract.Presenter {

    private Context context;
    private InvitationContract.View view;

    public InvitationPresenter(Context context, InvitationContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
    }

    @Override
    public void invitation(String invitationCode) {
        ApiService.getInstance().getInvitationAccess(invitationCode)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(view, true) {
                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        // Success is judged by whether data is present, not by isSuccess; both
                        // branches show the server's message.
                        if (data != null) {
                            if (data.getData() != null) {
                                view.success(data.getMessage());
                            } else {
                                view.error(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Errors are shown as a toast with a failure prefix rather than through
                        // view.error.
                        ToastUtil.show("邀请失败 ：" + msg);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo() {

        ApiService.getInstance().getAdminUser()
                .map(new Function<BaseDataResponse<UserInfoData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserInfoData> data) throws Exception {
                        // map runs on the IO thread, so the cache write finishes before the main
                        // thread sees the result.
                        UserInfoData userInfoData = null;
                        if (data != null) {
                            if (data.isSuccess()) {
                                userInfoData = data.getData();
                                if (userInfoData != null) {
                                    // The cache is written only for a successful response that
                                    // carries a user.
                                    DbUtil.setUserInfoData(userInfoData);
                                }
                            }
                        }
                        return userInfoData;
                    }
                })
                .compose(RxLifecycle.with(context).<UserInfoData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>() {
                    @Override
                    public void onNext(UserInfoData userInfoData) {
                        super.onNext(userInfoData);
                        // viewDestory stops an update to a view that went away while the request
                        // was in flight.
                        if (userInfoData != null&&!view.viewDestory()) {
                            view.getUserInfo(userInfoData);
                        }
                    }
                });
    }
}

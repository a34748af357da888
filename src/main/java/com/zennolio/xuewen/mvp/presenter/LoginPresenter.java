/*
 * Logs a user in. It checks the account and password locally, gives up if the picture dialog is
 * showing, then sends a LoginRequest and stores the returned user with its token before the view
 * hears of success. Server refusals and request errors both end in loginView.loginError. A
 * separate version check fetches update info through a Retrofit callback and passes it to the
 * view.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.base.xuewen.net.util.ApiException;
import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.callback.DialogRetrofitCallBack;
import com.zennolio.xuewen.common.request.LoginRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.LoginContract;
import com.zennolio.xuewen.util.GetHeaderUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter {
    private Context context;
    private LoginContract.View loginView;

    public LoginPresenter(Context context, LoginContract.View loginView) {
        this.loginView = loginView;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void getAppVersion(boolean isShow) {
        //版本更新
        ApiService.appApi().getAppUpdataVersion(GetHeaderUtils.getRetrofitHeader()).enqueue
                (new DialogRetrofitCallBack<BaseDataResponse<AppUpdataVersion>>(isShow) {
                    @Override
                    public void onResponses(BaseDataResponse<AppUpdataVersion> response, int flag) {
                        super.onResponses(response, flag);
                        // The view receives data only when the response is successful and
                        // non-empty; otherwise nothing happens.
                        if (response != null && response.isSuccess() && null != response.getData()) {
                            loginView.getData(response.getData());
                        }
                    }
                });
    }

    @Override
    public void login(String username, String password) {
        // Checks run in order and stop at the first failure: empty account, account containing a
        // space, empty password. For example, "ab c" with any password shows the space message.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show("请输入账号");
            return;
        } else if (username.contains(" ")) {
            ToastUtil.show("账号不能含有空格");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }
        // While the picture dialog is showing, the login is dropped without a message.
        if ((loginView.getPictureDialog() != null) && loginView.getPictureDialog().isShowing()) {
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(username);
        loginRequest.setPassword(password);
        ApiService.getInstance().login(loginRequest)
                .map(new Function<BaseDataResponse<UserData>, BaseDataResponse>() {
                    @Override
                    public BaseDataResponse apply(BaseDataResponse<UserData> data) throws Exception {
                        // map runs on the IO thread, so the user is stored before onNext calls
                        // loginSuccess.
                        if (data.isSuccess()) {
                            UserData userData = data.getData();
                            if (userData != null) {
                                UserInfoData userInfoData = userData.getUser();
                                // A missing picture is replaced with a fixed default image URL
                                // before the user is stored.
                                if (userInfoData.getPicture_all() == null) {
                                    userInfoData.setPicture_all("https://gss1.bdstatic.com/-vo3dSag_xI4khGkpoWK1HF6hhy/baike/" +
                                            "w%3D268%3Bg%3D0/sign=de1efb27fadcd100cd9cff274ab0202d/6a600c338744ebf8ff953515dbf9d72a6059a730.jpg");
                                }
                                // The token comes from the outer UserData and is copied onto the
                                // user before saving.
                                userInfoData.setToken(userData.getToken());
                                DbUtil.setUserInfoData(userInfoData);
                                MobclickAgent.onProfileSignIn("user：" + userInfoData.getAccount());
                            }
                        } else {
                            // The refusal reaches loginError in onNext, on the main thread.
                            LogUtil.e("---登录------" + data.getMessage());
                        }
                        // The response passes through unchanged so that onNext chooses between
                        // success and error.
                        return data;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(loginView, true) {
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // ApiException.UNKNOWN is replaced with a generic retry-later message; any
                        // other code shows the given text.
                        String errorStr = code == ApiException.UNKNOWN ? "登录失败，请稍后再试" : msg;
                        loginView.loginError(errorStr);

                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        if (data != null && data.isSuccess()) {
                            // A successful response without data produces neither loginSuccess nor
                            // loginError.
                            if (data.getData() != null) {
                                loginView.loginSuccess();
                            }
                        } else if (data != null) {
                            loginView.loginError(data.getMessage());
                        }
                    }
                });

    }
}

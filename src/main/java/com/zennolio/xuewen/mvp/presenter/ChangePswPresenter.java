/*
 * Handles account writes for the password screens: updating the signed-in user's profile,
 * resetting a password, and registering. Each method sends one ApiService request on the io
 * scheduler, observes on the main thread, and reports through the shared view's success or error
 * callbacks. All requests except login are bound to the context's destroy event. Registration
 * chains into login, which saves the returned user with DbUtil and then starts Main2Activity, so a
 * successful register ends on the main screen. Updating also stores the new user data and
 * broadcasts it on RxBus.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.base.xuewen.net.util.ApiException;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.LoginRequest;
import com.zennolio.xuewen.common.request.RegisterRequest;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.ChangePswContract;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class ChangePswPresenter implements ChangePswContract.Presenter {

    private ChangePswContract.View view;
    /**
     * Used to bind requests to its destroy event, and in login as the context that starts
     * Main2Activity.
     */
    private Context context;

    public ChangePswPresenter(Context context, ChangePswContract.View view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Sends the edited user to putAdminUser. On success the returned user replaces the stored one
     * and is posted on RxBus before the view hears "修改密码成功".
     */
    @Override
    public void upData(UserRequest userRequest) {
        // A null request sends nothing and tells the view nothing.
        if(userRequest == null){
            return;
        }

        // A refusal is kept here and shown by onMyError on the main thread.
        final String[] refusal = new String[1];
        ApiService.getInstance().putAdminUser(userRequest)
                .map(new Function<BaseDataResponse<UserInfoData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserInfoData> userInfoDataBaseDataResponse) throws Exception {
                        // Runs upstream of observeOn, so the store and post below happen before
                        // any main-thread callback.
                        if(userInfoDataBaseDataResponse != null){
                            if(userInfoDataBaseDataResponse.isSuccess()){
                                UserInfoData userInfoData = userInfoDataBaseDataResponse.getData();
                                if(userInfoData !=null){
                                    // The user is saved first and then posted, so the stored copy
                                    // is already updated when the event goes out.
                                    DbUtil.setUserInfoData(userInfoData);
                                    RxBus.getDefault().post(userInfoData);
                                }
                                return userInfoData;
                            }else{
                                // The server's message is kept for onMyError, and the null
                                // returned below turns this case into an error.
                                refusal[0] = userInfoDataBaseDataResponse.getMessage();
                            }

                        }else{
                            refusal[0] = "修改失败,请稍后再试";

                        }
                        // RxJava 2 treats a null from map as an error. A refused response, a
                        // missing response or a successful one without data therefore ends the
                        // stream on the error path instead of reaching onNext.
                        return null;
                    }
                })
                .compose(RxLifecycle.with(context).<UserInfoData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>(view,true) {
                    @Override
                    public void onNext(UserInfoData data) {
                        super.onNext(data);
                        if(data != null){
                            // Skips the success callback when the view reports itself destroyed.
                            if(ChangePswPresenter.this.view.viewDestory()){
                                return;
                            }
                            ChangePswPresenter.this.view.success("修改密码成功");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The server's refusal first; otherwise code 1000 gets a fixed failure text.
                        if(refusal[0] != null){
                            ChangePswPresenter.this.view.error(refusal[0]);
                        }else if(code == ApiException.UNKNOWN){
                            ChangePswPresenter.this.view.error("修改失败，请稍后再试");
                        }else{
                            ChangePswPresenter.this.view.error(msg);
                        }
                    }
                });

    }

    /**
     * Calls reSetPws and shows "重置密码成功" or the server's message. The response is checked in onNext
     * rather than mapped, so a refusal arrives as ordinary data.
     */
    @Override
    public void reSetPsdData(RegisterRequest registerRequest) {
        ApiService.getInstance().reSetPws(registerRequest)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(view,true) {

                    // Every stream error ends with the same fixed failure text, after the base
                    // observer's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.error("修改失败,请稍后再试");

                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        if(data.isSuccess()){
                            view.success("重置密码成功");
                        }else{

                            view.error(data.getMessage());
                        }
                    }
                });
    }


    /**
     * Registers the account, then on a successful response signs in with the same phone and
     * password.
     */
    @Override
    public void register(final RegisterRequest params) {
        ApiService.getInstance().register(params)
                .compose(RxLifecycle.with(context).<BaseDataResponse>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(view,true) {

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // ApiException.UNKNOWN gets a fixed registration failure text; any other
                        // code shows the message it came with.
                        if(code == ApiException.UNKNOWN){
                            view.error("注册失败，请稍后再试");
                        }else {
                            view.error(msg);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        if(data.isSuccess()){
                            // The view's success message is left to login, which shows it only
                            // after the user is saved and the activity is started.
                            login(params.getPhone(),params.getPassword());
                        }else{
                            view.error(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Logs in with the given account and password, fills in missing fields on the returned user
     * and stores it. It then opens Main2Activity and reports "注册成功". Within this class only
     * register calls it.
     */
    public void login(String account,String password){
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        ApiService.getInstance().login(request)
                .filter(new Predicate<BaseDataResponse<UserData>>() {
                    @Override
                    public boolean test(BaseDataResponse<UserData> data) throws Exception {
                        return data.isSuccess() && data.getData() != null;
                    }
                })
                .map(new Function<BaseDataResponse<UserData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserData> data) throws Exception {
                        // Repeats the filter's checks, which always pass here because of the
                        // filter above.
                        if (data.isSuccess()) {
                            UserData userBean = data.getData();
                            if (userBean != null) {
                                UserInfoData user = userBean.getUser();
                                // A user with no picture gets a fixed default image URL.
                                if (user.getPicture_all() == null){
                                    user.setPicture_all("https://gss1.bdstatic.com/-vo3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=de1efb27fadcd100cd9cff274ab0202d/6a600c338744ebf8ff953515dbf9d72a6059a730.jpg");
                                }
                                // The token comes from the outer login data, not from the user
                                // object, so it is copied in before saving.
                                user.setToken(userBean.getToken());
                                DbUtil.setUserInfoData(user);
                                return user;
                            }
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>(view,true) {
                    @Override
                    public void onNext(UserInfoData data) {
                        super.onNext(data);
                        if(data != null){
                            Intent intent = new Intent(context, Main2Activity.class);
                            context.startActivity(intent);
                            view.success("注册成功");
                        }
                    }
                });
    }
    /**
     * Nothing loads up front; each action starts from its own method call.
     */
    @Override
    public void start() {

    }
}

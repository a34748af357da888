/*
 * Reads and updates the signed-in user's profile. Both requests map the server response on the io
 * scheduler. A successful one with data is saved through DbUtil and posted on RxBus before the
 * view hears of it, so stored data and bus listeners are updated first. Each call keeps any server
 * refusal message in a one-element array, written in map and read in the error callback. start
 * loads the profile, and upData sends the edit and reports through upDataSuccess or upDataError.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.base.xuewen.net.util.ApiException;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.UserInfoContract;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    private UserInfoContract.View view;

    private String endPonint = "http://oss-cn-shenzhen.aliyuncs.com";
    private final String bucketName = "xuewen-oss";
    private Context context;

    public UserInfoPresenter(Context context, UserInfoContract.View loadViewInterface) {
        this.view = loadViewInterface;
        this.context = context;
    }

    @Override
    public void start() {
        // start shows no loading state; it only fetches the profile.
        getUserInfo();
    }
    @Override
    public void upData(UserRequest req) {

        // A null request returns at once, with no request and no view call.
        if (req == null) {
            return;
        }

        // A refusal is kept here and shown by onMyError on the main thread.
        final String[] refusal = new String[1];
        // refusal is a one-element array because the anonymous classes can capture only final
        // locals; the array stays fixed while its single slot is written.
        ApiService.getInstance().putAdminUser(req)
                .map(new Function<BaseDataResponse<UserInfoData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserInfoData> response) throws Exception {
                        if (response != null) {
                            if(response.isSuccess()){
                                UserInfoData data = response.getData();
                                if(data != null){
                                    DbUtil.setUserInfoData(data);
                                    RxBus.getDefault().post(data);
                                }
                                // map may not return null, so an accepted update without data
                                // passes on an empty UserInfoData.
                                return data != null ? data : new UserInfoData();
                            }else {
                                refusal[0] = response.getMessage();
                            }
                        }else {
                            // A null response has no message of its own, so a fixed failure text
                            // is stored instead.
                            refusal[0] = "修改失败,请稍后再试";
                        }
                        // RxJava 2 map does not accept null, so returning null here becomes a
                        // NullPointerException error downstream, and the message stored just above
                        // is what the error callback shows. Example: an unsuccessful response with
                        // message M ends in upDataError(M).
                        return null;
                    }
                })
                .compose(RxLifecycle.with(context).<UserInfoData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>(view, true) {
                    @Override
                    public void onNext(UserInfoData data) {
                        super.onNext(data);
                        // The view is told only while it is not destroyed, and an empty
                        // UserInfoData from an accepted update still counts as success.
                        if (data != null && view.viewDestory() == false) {
                            view.upDataSuccess();
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The server's refusal first; otherwise code 1000 gets a fixed message,
                        // while other codes show msg as given.
                        view.upDataError(refusal[0] != null ? refusal[0] : code == ApiException.UNKNOWN ? "修改失败，请稍后再试" : msg);
                    }
                });
    }
    @Override
    public void getUserInfo() {
        // This does the same save and post as upData, but the observer takes no view. A failed
        // response still reports through upDataError, on the main thread.
        final String[] refusal = new String[1];
        ApiService.getInstance().getAdminUser()
                .map(new Function<BaseDataResponse<UserInfoData>, UserInfoData>() {
                    @Override
                    public UserInfoData apply(BaseDataResponse<UserInfoData> response) throws Exception {
                        if (response != null) {
                            if(response.isSuccess()){
                                UserInfoData data = response.getData();
                                if(data != null){
                                    DbUtil.setUserInfoData(data);
                                    RxBus.getDefault().post(data);
                                }
                                // Unlike upData, a successful response without data returns null
                                // here. That becomes an error with refusal still null, so nothing
                                // is shown.
                                return data;
                            }else {
                                refusal[0] = response.getMessage();
                            }
                        }
                        // A null response also leaves refusal null, so the error callback stays
                        // silent for it.
                        return null;
                    }
                })
                .compose(RxLifecycle.with(context).<UserInfoData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<UserInfoData>() {
                    @Override
                    public void onNext(UserInfoData data) {
                        super.onNext(data);
                        if (data != null && view.viewDestory() == false) {
                            // The data is not passed to the view, since it has already been stored
                            // through DbUtil and posted on RxBus in map.
                            view.getUserInfo();
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Only server refusals reach the view. Request errors and null data go
                        // through super.onMyError alone.
                        if (refusal[0] != null) {
                            view.upDataError(refusal[0]);
                        }
                    }
                });
    }
}

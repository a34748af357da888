/*
 * getAppVersion makes two independent requests for the main screen. One fetches update info
 * through a Retrofit callback tied to the view. The other fetches the websocket address; a changed
 * address, or the same address while WebsocketStatus.isLogin is false, is saved under "ip" and an
 * "appIn" broadcast is sent from the context. start does nothing.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.callback.DialogRetrofitCallBack;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.MainContract;
import com.zennolio.xuewen.util.GetHeaderUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter implements MainContract.Presenter {
    private Context context;
    private MainContract.View view;

    public MainPresenter(Context context, MainContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 初始化
     */
    @Override
    public void start() {
    }

    /**
     * 检测是否有新版本
     *
     * @param isShow 显示loading
     */
    @Override
    public void getAppVersion(boolean isShow) {
        //版本更新
        ApiService.appApi().getAppUpdataVersion(GetHeaderUtils.getRetrofitHeader()).enqueue
                (new DialogRetrofitCallBack<BaseDataResponse<AppUpdataVersion>>(view, isShow) {
                    @Override
                    public void onResponses(BaseDataResponse<AppUpdataVersion> response, int flag) {
                        super.onResponses(response, flag);
                        if (response != null && response.isSuccess() && null != response.getData()) {
                            view.getData(response.getData());
                        }
                    }
                });
        // Starts without waiting for the version result, and it has no RxLifecycle binding, so it
        // is not cut off when the context is destroyed.
        ApiService.getInstance().getWebSocket().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<MySocketData>() {
                    @Override
                    public void onNext(MySocketData webSocketData) {
                        super.onNext(webSocketData);
                        if (webSocketData != null) {
                            String ip = "ws://" + webSocketData.getIp();
                            String oldIp = (String) BaseApp.preferenceManager.getParam(BaseApp.getAppContext(), "ip", "");
                            // The broadcast is skipped only when the address matches and the
                            // socket is logged in.
                            if (oldIp != null && oldIp.equals(ip) && WebsocketStatus.isLogin) {
                                LogUtil.e("--websocket----不发送广播---");
                            } else {
                                // The address is saved before the broadcast, so receivers that
                                // read "ip" see the new value.
                                BaseApp.preferenceManager.setParam(BaseApp.getAppContext(), "ip", ip);
                                Intent loginIntent = new Intent();
                                loginIntent.setAction("appIn");
                                context.sendBroadcast(loginIntent);//发送广播
                                LogUtil.e("----websocket--发送广播---" + ip + "-----------ip=" + oldIp);
                            }
                        }
                    }
                });
    }
}

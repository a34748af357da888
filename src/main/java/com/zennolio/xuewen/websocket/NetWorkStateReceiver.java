package com.zennolio.xuewen.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.base.BaseApp;

/**
 * Connectivity changes: once a network is back, the presence socket is connected again (BaseApp
 * decides whether it may).
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            return;
        }
        if (BaseApp.getWsManager() == null || !BaseApp.getWsManager().isWsConnected()) {
            BaseApp.connitWebSocket();
        }
    }
}

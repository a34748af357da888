package com.zennolio.xuewen.util;

import com.base.xuewen.net.RetrofitManager;
import com.zennolio.xuewen.bean.local.DbUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every API request carries: the signed-in user's token under
 * RetrofitManager.USER_TOKEN ("" when signed out).
 */
public class GetHeaderUtils {
    private static GetHeaderUtils instance;
    /**
     * Server clock minus this device's clock, in milliseconds, from the last time request.
     */
    private long time_difference;

    public static synchronized GetHeaderUtils instance() {
        if (instance == null) {
            instance = new GetHeaderUtils();
        }
        return instance;
    }

    public static Map<String, String> getRetrofitHeader() {
        Map<String, String> headers = new HashMap<>();
        String token = DbUtil.getToken();
        headers.put(RetrofitManager.USER_TOKEN, token == null ? "" : token);
        return headers;
    }

    public long getTime_difference() {
        return time_difference;
    }

    /**
     * serverMs is the server's current time in milliseconds.
     */
    public void setTime_difference(long serverMs) {
        time_difference = serverMs - System.currentTimeMillis();
    }
}

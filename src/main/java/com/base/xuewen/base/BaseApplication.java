package com.base.xuewen.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Application base of the com.base.xuewen utilities: keeps the application for their static
 * context and resource lookups.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }
}

package com.zennolio.xuewen.util;

import android.content.Context;

import com.base.xuewen.utils.BasePreferenceManager;

/**
 * Static access to the app preferences kept by BasePreferenceManager.
 */
public class SharedPreferencesUtils {

    public static void setParam(Context context, String key, Object value) {
        BasePreferenceManager.getInstance(context).setParam(context, key, value);
    }

    /**
     * The type of defValue decides how the value is read.
     */
    public static Object getParam(Context context, String key, Object defValue) {
        return BasePreferenceManager.getInstance(context).getParam(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        setParam(context, key, value == null ? "" : value);
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString(Context context, String key) {
        return (String) getParam(context, key, "");
    }
}

/*
 * Stores app flags in the default SharedPreferences through a single instance made on the first
 * getInstance call. Named methods read and write fixed keys for the version code and two tip
 * flags. setParam and getParam pick the typed put or get call from the boxed runtime type of the
 * value passed in. Every write goes through apply, so the change is visible in memory at once and
 * reaches disk in the background.
 */
package com.base.xuewen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BasePreferenceManager {
    /**
     * Created without locking on first use; later getInstance calls return it whatever context
     * they pass.
     */
    private static BasePreferenceManager basePreferenceManager;
    private static final String APP_VERSION_CODE = "app_version_code";
    private static final String APP_NNED_SHOW_UPGRADE_TIP = "app_has_show_upgrade_tip";
    private static final String APP_NNED_SHOW_GUANGGAO_TIP = "app_nned_show_guanggao_tip";

    /**
     * The application context is used because the preferences object lives in a static field and
     * would otherwise keep the caller's Activity alive.
     */
    private BasePreferenceManager(Context context){
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * 获取单例
     *
     * @param context
     */
    public static final BasePreferenceManager getInstance(Context context) {
        if (basePreferenceManager == null) {
            basePreferenceManager = new BasePreferenceManager(context);
        }
        return basePreferenceManager;
    }


    public void setAppVersionCode(int version) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putInt(APP_VERSION_CODE, version);
        editor.apply();
    }

    public void setNeedShowUpgradeTip(boolean needShow) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putBoolean(APP_NNED_SHOW_UPGRADE_TIP, needShow);
        editor.apply();
    }

    public boolean isNeedShowUpgradeTip() {
        // Both tip flags read false until a value has been written.
        return sPreferences.getBoolean(APP_NNED_SHOW_UPGRADE_TIP, false);
    }

    public void setNeedShowGuangGaoTip(boolean needShow) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putBoolean(APP_NNED_SHOW_GUANGGAO_TIP, needShow);
        editor.apply();
    }

    public boolean isNeedShowGuangGaoTip() {
        return sPreferences.getBoolean(APP_NNED_SHOW_GUANGGAO_TIP, false);
    }
    /**
     * 保存数据
     *
     * @param context
     * @param key         对应数据的键
     * @param dataToSave  需要保存的数据
     */
    public void setParam(Context context, String key, Object dataToSave) {
        if(sPreferences == null)
            return;
        // Dispatch is by simple class name, so a literal 5 autoboxes to Integer and goes to
        // putInt. A Double or any other type writes nothing, though apply still runs, and a null
        // value throws here.
        String type = dataToSave.getClass().getSimpleName();
        SharedPreferences.Editor editor = sPreferences.edit();

        if ("String".equals(type))
            editor.putString(key, (String) dataToSave);
        else if ("Integer".equals(type))
            editor.putInt(key, (Integer) dataToSave);
        else if ("Boolean".equals(type))
            editor.putBoolean(key, (Boolean) dataToSave);
        else if ("Float".equals(type))
            editor.putFloat(key, (Float) dataToSave);
        else if ("Long".equals(type))
            editor.putLong(key, (Long) dataToSave);

        editor.apply();
    }

    /**
     * 获取数据
     *
     * @param context
     * @param key         对应数据的键
     * @param defValue    默认值
     * @return 返回保存的值，如果没有值，则返回默认值
     */
    public  Object getParam(Context context, String key, Object defValue) {
        if(sPreferences == null)
            return null;
        // The default value's type picks the getter; for example 0L reads with getLong. A key
        // stored under another type makes SharedPreferences throw ClassCastException, and an
        // unsupported default type returns null.
        String type = defValue.getClass().getSimpleName();
        if ("String".equals(type))
            return sPreferences.getString(key, (String) defValue);
        else if ("Integer".equals(type))
            return sPreferences.getInt(key, (Integer) defValue);
        else if ("Boolean".equals(type))
            return sPreferences.getBoolean(key, (Boolean) defValue);
        else if ("Float".equals(type))
            return sPreferences.getFloat(key, (Float) defValue);
        else if ("Long".equals(type))
            return sPreferences.getLong(key, (Long) defValue);

        return null;
    }

    /**
     * Static and set by the constructor, so it is shared by every caller of the singleton.
     */
    private static SharedPreferences sPreferences;
}

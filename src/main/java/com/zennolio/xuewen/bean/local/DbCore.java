package com.zennolio.xuewen.bean.local;

import android.content.Context;

import com.zennolio.xuewen.bean.local.dao.DaoMaster;
import com.zennolio.xuewen.bean.local.dao.DaoSession;

/**
 * Opens the app's greenDAO database on first use; init is called once by BaseApp.
 */
public class DbCore {
    private static final String DEFAULT_DB_NAME = "xuewen.db";
    private static Context mContext;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Only the first call counts: the database stays open for the life of the process, since
     * DbUtil keeps services built on its DAOs.
     */
    public static void init(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    public static synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext, DEFAULT_DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }
}

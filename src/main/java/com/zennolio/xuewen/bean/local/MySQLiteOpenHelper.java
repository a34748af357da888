/*
 * Opens the greenDAO database and, whenever its schema version changes, passes the upgrade to
 * MigrationHelper.migrate for the User, CourseRead and CourseData DAO tables. It does not use
 * oldVersion or newVersion, so every version step takes the same path.
 */
package com.zennolio.xuewen.bean.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zennolio.xuewen.bean.local.dao.CourseDataDao;
import com.zennolio.xuewen.bean.local.dao.CourseReadDao;
import com.zennolio.xuewen.bean.local.dao.DaoMaster;
import com.zennolio.xuewen.bean.local.dao.UserDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, UserDao.class,CourseReadDao.class, CourseDataDao.class);
    }
}

/*
 * Central greenDAO registry for the app's three tables, served by CourseDataDao, CourseReadDao and
 * UserDao. The constructors register each DAO class, so every session that newSession creates gets
 * a config for every table. The static helpers create or drop all three tables in one call.
 * OpenHelper builds a fresh database by creating all tables.
 */
package com.zennolio.xuewen.bean.local.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. When the stored database version is lower than this, the platform
     * runs the upgrade path instead of onCreate.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseDataDao.createTable(db, ifNotExists);
        CourseReadDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CourseDataDao.dropTable(db, ifExists);
        CourseReadDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseDataDao.class);
        registerDaoClass(CourseReadDao.class);
        registerDaoClass(UserDao.class);
    }

    /**
     * Session scope caches the entities loaded through one session, so loading the same key twice
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are
     * left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The false flag omits IF NOT EXISTS. That is fine because this runs only for a
            // brand-new database, where no table can exist yet.
            createAllTables(db, false);
        }
    }
}

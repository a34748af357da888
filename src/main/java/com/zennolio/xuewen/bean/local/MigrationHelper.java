/*
 * Upgrades tables in three passes over the given DAO classes. The first pass copies each existing
 * table to a _TEMP table. The second drops and recreates every table from its DAO. The third
 * copies back only the columns that both the old and new schemas share, then drops the copy. The
 * passes must run in this order, because a table dropped before its copy exists would lose its
 * rows.
 */
package com.zennolio.xuewen.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the data: each table is copied aside, recreated from its DAO, and the
 * columns that still exist are copied back.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                // Removes any _TEMP table of that name first, because CREATE TABLE AS fails when
                // the name is already taken.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The true flag makes the drop use IF EXISTS. The false flag makes the create fail if
            // the table is still there, which the drop just before rules out.
            callTableMethod(daoClass, "dropTable", db, true);
            callTableMethod(daoClass, "createTable", db, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            // Tables that did not exist before the upgrade have no copy, so they stay empty.
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> kept = new ArrayList<>();
            List<String> old = columns(db, temp);
            for (String column : columns(db, table)) {
                // Example: old columns A, B, C and new columns A, B, D give kept = A, B. Column
                // C's data is discarded, and D is left out of the INSERT.
                if (old.contains(column)) {
                    kept.add("\"" + column + "\"");
                }
            }
            if (!kept.isEmpty()) {
                String names = TextUtils.join(",", kept);
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void callTableMethod(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            // Invoking with a null target works only because these DAO methods are static. Any
            // reflection failure is rethrown unchecked, which aborts the migration.
            method.invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException("greenDAO " + name + " failed for " + daoClass.getSimpleName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        // LIMIT 0 returns no rows, only the column header, which is all that columns needs.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                names.add(name);
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}

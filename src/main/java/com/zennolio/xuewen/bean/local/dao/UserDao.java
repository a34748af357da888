/*
 * Maps the local User entity to the USER table for greenDAO. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity's 22 fields into statement slots, and
 * readKey and both readEntity overloads read a cursor row back into a User. All of these share
 * column positions: column N in the CREATE statement is Property ordinal N, cursor offset N and
 * bind index N+1. Adding or reordering a column therefore means changing every method together.
 * The row id that SQLite assigns on insert is written back to the entity through
 * updateKeyAfterInsert.
 */
package com.zennolio.xuewen.bean.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zennolio.xuewen.bean.local.db.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The CREATE and DROP statements below hard-code the quoted name "USER", so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Its column is named _id, and the true argument marks it as the
         * primary key. Every later ordinal must equal that column's position in createTable, its
         * cursor offset in readEntity and its bind index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * is_login is a primitive boolean. It is stored as an INTEGER 1 or 0 and declared NOT
         * NULL, since a primitive can never be absent.
         */
        public final static Property Is_login = new Property(1, boolean.class, "is_login", false, "IS_LOGIN");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property Role_id = new Property(3, String.class, "role_id", false, "ROLE_ID");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        public final static Property Account = new Property(5, String.class, "account", false, "ACCOUNT");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Nick_name = new Property(8, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Picture = new Property(9, String.class, "picture", false, "PICTURE");
        /**
         * sex is text in this table, while RedPacketEntity holds sex as an int. Any conversion
         * between the two happens outside this DAO.
         */
        public final static Property Sex = new Property(10, String.class, "sex", false, "SEX");
        public final static Property Lable_id = new Property(11, String.class, "lable_id", false, "LABLE_ID");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        public final static Property Area = new Property(13, String.class, "area", false, "AREA");
        public final static Property County = new Property(14, String.class, "county", false, "COUNTY");
        public final static Property Province = new Property(15, String.class, "province", false, "PROVINCE");
        public final static Property Region_name = new Property(16, String.class, "region_name", false, "REGION_NAME");
        public final static Property Gold = new Property(17, String.class, "gold", false, "GOLD");
        public final static Property User_coupon = new Property(18, String.class, "user_coupon", false, "USER_COUPON");
        public final static Property Earnings_price = new Property(19, String.class, "earnings_price", false, "EARNINGS_PRICE");
        public final static Property Introduction = new Property(20, String.class, "introduction", false, "INTRODUCTION");
        /**
         * Ordinal 21 is the last, so the table has 22 columns. A new property would take ordinal
         * 22 and needs matching changes in every method below.
         */
        public final static Property Profile = new Property(21, String.class, "profile", false, "PROFILE");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields IF NOT EXISTS, so creating the table twice is harmless.
        // DaoMaster.OpenHelper passes false for a new database, and MigrationHelper passes false
        // right after dropping the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, so an insert
        // without an id gets a new unique value. IS_LOGIN is the only NOT NULL column; every text
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"IS_LOGIN\" INTEGER NOT NULL," + // 1: is_login
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"ROLE_ID\" TEXT," + // 3: role_id
                "\"TOKEN\" TEXT," + // 4: token
                "\"ACCOUNT\" TEXT," + // 5: account
                "\"PHONE\" TEXT," + // 6: phone
                "\"NAME\" TEXT," + // 7: name
                "\"NICK_NAME\" TEXT," + // 8: nick_name
                "\"PICTURE\" TEXT," + // 9: picture
                "\"SEX\" TEXT," + // 10: sex
                "\"LABLE_ID\" TEXT," + // 11: lable_id
                "\"STATUS\" TEXT," + // 12: status
                "\"AREA\" TEXT," + // 13: area
                "\"COUNTY\" TEXT," + // 14: county
                "\"PROVINCE\" TEXT," + // 15: province
                "\"REGION_NAME\" TEXT," + // 16: region_name
                "\"GOLD\" TEXT," + // 17: gold
                "\"USER_COUPON\" TEXT," + // 18: user_coupon
                "\"EARNINGS_PRICE\" TEXT," + // 19: earnings_price
                "\"INTRODUCTION\" TEXT," + // 20: introduction
                "\"PROFILE\" TEXT);"); // 21: profile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error. MigrationHelper
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement for one entity. Bind indices are 1-based, so
     * each field's index is its Property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings survive on a reused statement. Clearing them first makes every field skipped
        // below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL. For an INTEGER PRIMARY KEY, SQLite then picks a new row
        // id, which updateKeyAfterInsert copies back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The boolean is always bound, as 1 for true and 0 for false, so the NOT NULL column is
        // always satisfied.
        stmt.bindLong(2, entity.getIs_login() ? 1L : 0L);

        // Every string field from here on follows one rule: it is bound only when non-null, and
        // otherwise the clear above leaves it NULL. An empty string is still bound and stored as
        // empty text, not as NULL.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }

        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(4, role_id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(9, nick_name);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(10, picture);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(11, sex);
        }

        String lable_id = entity.getLable_id();
        if (lable_id != null) {
            stmt.bindString(12, lable_id);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(15, county);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(16, province);
        }

        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(17, region_name);
        }

        // gold, user_coupon and earnings_price are bound as text too. The database therefore sorts
        // and compares them as strings, so "10" comes before "9".
        String gold = entity.getGold();
        if (gold != null) {
            stmt.bindString(18, gold);
        }

        String user_coupon = entity.getUser_coupon();
        if (user_coupon != null) {
            stmt.bindString(19, user_coupon);
        }

        String earnings_price = entity.getEarnings_price();
        if (earnings_price != null) {
            stmt.bindString(20, earnings_price);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(21, introduction);
        }

        // Index 22 is the last slot, matching ordinal 21 and the 22 columns of createTable.
        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(22, profile);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for paths that hand over a
     * platform SQLiteStatement. Both overloads must change together, or the two paths would write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIs_login() ? 1L : 0L);

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }

        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(4, role_id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(9, nick_name);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(10, picture);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(11, sex);
        }

        String lable_id = entity.getLable_id();
        if (lable_id != null) {
            stmt.bindString(12, lable_id);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(15, county);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(16, province);
        }

        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(17, region_name);
        }

        String gold = entity.getGold();
        if (gold != null) {
            stmt.bindString(18, gold);
        }

        String user_coupon = entity.getUser_coupon();
        if (user_coupon != null) {
            stmt.bindString(19, user_coupon);
        }

        String earnings_price = entity.getEarnings_price();
        if (earnings_price != null) {
            stmt.bindString(20, earnings_price);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(21, introduction);
        }

        String profile = entity.getProfile();
        if (profile != null) {
            // Both overloads end at index 22, and a field added to one must be added to the other
            // at the same index.
            stmt.bindString(22, profile);
        }
    }

    /**
     * The key is the entity's first column within the row, so it is read at offset + 0. A NULL _id
     * gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new User from the row starting at offset, so the entity can sit after other columns
     * in a joined query. The arguments must follow the User constructor's parameter order, which
     * matches the column order.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Every text column is checked with isNull before getString, so NULL stays null. is_login
        // instead reads getShort != 0, turning 1 into true and 0 into false; there is no null case
        // because the column is NOT NULL.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // is_login
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // role_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // token
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // account
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nick_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // picture
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lable_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // area
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // county
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // province
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // region_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // gold
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // user_coupon
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // earnings_price
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // introduction
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // profile
        );
        return entity;
    }

    /**
     * Refreshes an existing User in place from the same row layout. Any code holding that
     * reference, including the session's cache, sees the new values.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_login(cursor.getShort(offset + 1) != 0);
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRole_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNick_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPicture(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLable_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCounty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProvince(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegion_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGold(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_coupon(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEarnings_price(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIntroduction(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Offsets 0 through 21 are each read once, so this list must grow in step with Properties
        // and createTable.
        entity.setProfile(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * Called after an insert with the row id SQLite returned. Because _id aliases the rowid, that
     * value is the primary key, so the entity gets its id without another query. Example:
     * inserting a User with a null id when the largest _id is 4 usually yields 5, which is set on
     * the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(User entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id without a null check, so a null entity throws
     * NullPointerException. A User not yet inserted has a null id and reports false.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the greenDAO base class that User entities may be changed after loading
     * rather than treated as read-only.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

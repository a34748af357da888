/*
 * Maps CourseData objects to rows of the COURSE_DATA SQLite table and back, as a greenDAO
 * AbstractDao whose key type is Void. Properties gives each field an ordinal and a column name,
 * and createTable lays out the columns in that same order. The two bindValues methods write a
 * CourseData into a statement at index ordinal + 1, and the two readEntity methods read a row back
 * at cursor position offset + ordinal. These orderings must stay in step: a column moved in one
 * place but not the others would put values into the wrong fields. The key methods return only
 * null or false, so the entity exposes no key value.
 */
package com.zennolio.xuewen.bean.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zennolio.xuewen.bean.local.db.CourseData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_DATA".
*/
public class CourseDataDao extends AbstractDao<CourseData, Void> {

    /**
     * Table name. The SQL strings in createTable and dropTable spell it out again instead of using
     * this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "COURSE_DATA";

    /**
     * Properties of entity CourseData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * In each Property the first argument is the ordinal: the cursor column relative to
         * offset, and one less than the bind index. The fourth argument is the primary-key flag,
         * which is false here and on every other property, so ID is a plain nullable TEXT column
         * with nothing making it unique.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * Primitive long, so its column is INTEGER NOT NULL, and bindValues always binds it rather
         * than ever leaving it NULL.
         */
        public final static Property LearnProsee = new Property(1, long.class, "learnProsee", false, "LEARN_PROSEE");
        public final static Property Time_stamp = new Property(2, long.class, "time_stamp", false, "TIME_STAMP");
        /**
         * A boolean held in an INTEGER column: true is written as 1 and false as 0.
         */
        public final static Property Isslete = new Property(3, boolean.class, "isslete", false, "ISSLETE");
        public final static Property Picture_all = new Property(4, String.class, "picture_all", false, "PICTURE_ALL");
        public final static Property Cover_photo = new Property(5, String.class, "cover_photo", false, "COVER_PHOTO");
        public final static Property Cover_photo_all = new Property(6, String.class, "cover_photo_all", false, "COVER_PHOTO_ALL");
        public final static Property Course_name = new Property(7, String.class, "course_name", false, "COURSE_NAME");
        public final static Property Tch_org = new Property(8, String.class, "tch_org", false, "TCH_ORG");
        public final static Property Time_length = new Property(9, String.class, "time_length", false, "TIME_LENGTH");
        /**
         * Price is a String in a TEXT column, so comparing or ordering by it in a query compares
         * text; for example "9" sorts after "10".
         */
        public final static Property Price = new Property(10, String.class, "price", false, "PRICE");
        public final static Property Favorable_price = new Property(11, String.class, "favorable_price", false, "FAVORABLE_PRICE");
        public final static Property Create_time = new Property(12, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Name = new Property(13, String.class, "name", false, "NAME");
        public final static Property CourseCount = new Property(14, String.class, "courseCount", false, "COURSE_COUNT");
        public final static Property Type = new Property(15, String.class, "type", false, "TYPE");
        /**
         * An int count; like the other primitive fields it maps to INTEGER NOT NULL and is read
         * without a null check.
         */
        public final static Property Total = new Property(16, int.class, "total", false, "TOTAL");
        public final static Property Buy = new Property(17, String.class, "buy", false, "BUY");
        public final static Property Watched = new Property(18, String.class, "watched", false, "WATCHED");
        public final static Property Course_type = new Property(19, String.class, "course_type", false, "COURSE_TYPE");
        public final static Property People_num = new Property(20, int.class, "people_num", false, "PEOPLE_NUM");
        public final static Property C_t_id = new Property(21, String.class, "c_t_id", false, "C_T_ID");
        public final static Property Teacher_profile = new Property(22, String.class, "teacher_profile", false, "TEACHER_PROFILE");
        public final static Property Introduction = new Property(23, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Tch_org_photo = new Property(24, String.class, "tch_org_photo", false, "TCH_ORG_PHOTO");
        public final static Property Tch_org_introduction = new Property(25, String.class, "tch_org_introduction", false, "TCH_ORG_INTRODUCTION");
        public final static Property Amount = new Property(26, String.class, "amount", false, "AMOUNT");
        public final static Property Tch_org_photo_all = new Property(27, String.class, "tch_org_photo_all", false, "TCH_ORG_PHOTO_ALL");
        /**
         * The property name keeps its capital P as written, while its column is PERCENTAGE like
         * the others.
         */
        public final static Property Percentage = new Property(28, int.class, "Percentage", false, "PERCENTAGE");
        public final static Property All_buy = new Property(29, String.class, "all_buy", false, "ALL_BUY");
        public final static Property Short_introduction = new Property(30, String.class, "short_introduction", false, "SHORT_INTRODUCTION");
        public final static Property Class_course = new Property(31, String.class, "class_course", false, "CLASS_COURSE");
        public final static Property Testid = new Property(32, String.class, "testid", false, "TESTID");
        public final static Property Course_test = new Property(33, String.class, "course_test", false, "COURSE_TEST");
        /**
         * The last ordinal is 34, so the table has 35 columns and bind indexes run from 1 to 35.
         */
        public final static Property Reset_test = new Property(34, String.class, "reset_test", false, "RESET_TEST");
    }


    /**
     * Constructor for a DAO built from a DaoConfig alone, without a DaoSession.
     */
    public CourseDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor for a DAO that belongs to a DaoSession, which it passes on to the base class.
     */
    public CourseDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "COURSE_DATA"
        // (...), so a call on an existing table does nothing instead of failing; with false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order from 0 to 34. The six primitive fields are NOT NULL
        // and every String field is nullable TEXT. No column is declared as a primary key, so
        // SQLite's implicit rowid is the only built-in row identity.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_DATA\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"LEARN_PROSEE\" INTEGER NOT NULL ," + // 1: learnProsee
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: time_stamp
                "\"ISSLETE\" INTEGER NOT NULL ," + // 3: isslete
                "\"PICTURE_ALL\" TEXT," + // 4: picture_all
                "\"COVER_PHOTO\" TEXT," + // 5: cover_photo
                "\"COVER_PHOTO_ALL\" TEXT," + // 6: cover_photo_all
                "\"COURSE_NAME\" TEXT," + // 7: course_name
                "\"TCH_ORG\" TEXT," + // 8: tch_org
                "\"TIME_LENGTH\" TEXT," + // 9: time_length
                "\"PRICE\" TEXT," + // 10: price
                "\"FAVORABLE_PRICE\" TEXT," + // 11: favorable_price
                "\"CREATE_TIME\" TEXT," + // 12: create_time
                "\"NAME\" TEXT," + // 13: name
                "\"COURSE_COUNT\" TEXT," + // 14: courseCount
                "\"TYPE\" TEXT," + // 15: type
                "\"TOTAL\" INTEGER NOT NULL ," + // 16: total
                "\"BUY\" TEXT," + // 17: buy
                "\"WATCHED\" TEXT," + // 18: watched
                "\"COURSE_TYPE\" TEXT," + // 19: course_type
                "\"PEOPLE_NUM\" INTEGER NOT NULL ," + // 20: people_num
                "\"C_T_ID\" TEXT," + // 21: c_t_id
                "\"TEACHER_PROFILE\" TEXT," + // 22: teacher_profile
                "\"INTRODUCTION\" TEXT," + // 23: introduction
                "\"TCH_ORG_PHOTO\" TEXT," + // 24: tch_org_photo
                "\"TCH_ORG_INTRODUCTION\" TEXT," + // 25: tch_org_introduction
                "\"AMOUNT\" TEXT," + // 26: amount
                "\"TCH_ORG_PHOTO_ALL\" TEXT," + // 27: tch_org_photo_all
                "\"PERCENTAGE\" INTEGER NOT NULL ," + // 28: Percentage
                "\"ALL_BUY\" TEXT," + // 29: all_buy
                "\"SHORT_INTRODUCTION\" TEXT," + // 30: short_introduction
                "\"CLASS_COURSE\" TEXT," + // 31: class_course
                "\"TESTID\" TEXT," + // 32: testid
                "\"COURSE_TEST\" TEXT," + // 33: course_test
                "\"RESET_TEST\" TEXT);"); // 34: reset_test
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "COURSE_DATA", which does not fail
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with one entity's values: parameter n takes the field
     * whose ordinal is n - 1. The SQLiteStatement overload below must bind in exactly the same
     * way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseData entity) {
        // The statement is reused, and a null field is handled by not binding it at all. Unbound
        // parameters are NULL in SQLite, so without this clear a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // Null strings are skipped rather than bound, which leaves the parameter NULL; a
        // CourseData with a null id gives a row whose ID is NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive fields are bound every time, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getLearnProsee());
        stmt.bindLong(3, entity.getTime_stamp());
        // isslete true binds 1 and false binds 0; readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(4, entity.getIsslete() ? 1L: 0L);
 
        String picture_all = entity.getPicture_all();
        if (picture_all != null) {
            stmt.bindString(5, picture_all);
        }
 
        String cover_photo = entity.getCover_photo();
        if (cover_photo != null) {
            stmt.bindString(6, cover_photo);
        }
 
        String cover_photo_all = entity.getCover_photo_all();
        if (cover_photo_all != null) {
            stmt.bindString(7, cover_photo_all);
        }
 
        String course_name = entity.getCourse_name();
        if (course_name != null) {
            stmt.bindString(8, course_name);
        }
 
        String tch_org = entity.getTch_org();
        if (tch_org != null) {
            stmt.bindString(9, tch_org);
        }
 
        String time_length = entity.getTime_length();
        if (time_length != null) {
            stmt.bindString(10, time_length);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(11, price);
        }
 
        String favorable_price = entity.getFavorable_price();
        if (favorable_price != null) {
            stmt.bindString(12, favorable_price);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(13, create_time);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
 
        String courseCount = entity.getCourseCount();
        if (courseCount != null) {
            stmt.bindString(15, courseCount);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
        // total, ordinal 16, is an int widened to long for bindLong at index 17.
        stmt.bindLong(17, entity.getTotal());
 
        String buy = entity.getBuy();
        if (buy != null) {
            stmt.bindString(18, buy);
        }
 
        String watched = entity.getWatched();
        if (watched != null) {
            stmt.bindString(19, watched);
        }
 
        String course_type = entity.getCourse_type();
        if (course_type != null) {
            stmt.bindString(20, course_type);
        }
        // people_num, ordinal 20, binds at index 21.
        stmt.bindLong(21, entity.getPeople_num());
 
        String c_t_id = entity.getC_t_id();
        if (c_t_id != null) {
            stmt.bindString(22, c_t_id);
        }
 
        String teacher_profile = entity.getTeacher_profile();
        if (teacher_profile != null) {
            stmt.bindString(23, teacher_profile);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(24, introduction);
        }
 
        String tch_org_photo = entity.getTch_org_photo();
        if (tch_org_photo != null) {
            stmt.bindString(25, tch_org_photo);
        }
 
        String tch_org_introduction = entity.getTch_org_introduction();
        if (tch_org_introduction != null) {
            stmt.bindString(26, tch_org_introduction);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(27, amount);
        }
 
        String tch_org_photo_all = entity.getTch_org_photo_all();
        if (tch_org_photo_all != null) {
            stmt.bindString(28, tch_org_photo_all);
        }
        // Percentage, ordinal 28, binds at index 29.
        stmt.bindLong(29, entity.getPercentage());
 
        String all_buy = entity.getAll_buy();
        if (all_buy != null) {
            stmt.bindString(30, all_buy);
        }
 
        String short_introduction = entity.getShort_introduction();
        if (short_introduction != null) {
            stmt.bindString(31, short_introduction);
        }
 
        String class_course = entity.getClass_course();
        if (class_course != null) {
            stmt.bindString(32, class_course);
        }
 
        String testid = entity.getTestid();
        if (testid != null) {
            stmt.bindString(33, testid);
        }
 
        String course_test = entity.getCourse_test();
        if (course_test != null) {
            stmt.bindString(34, course_test);
        }
 
        String reset_test = entity.getReset_test();
        if (reset_test != null) {
            // reset_test, ordinal 34, fills the last parameter, index 35.
            stmt.bindString(35, reset_test);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement. Any change to one overload must be made to
     * the other, or the two statement paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseData entity) {
        // Same reuse rule as the other overload: clear first so that skipped null fields end up
        // NULL rather than stale.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getLearnProsee());
        stmt.bindLong(3, entity.getTime_stamp());
        // Same 1/0 encoding of isslete as in the DatabaseStatement overload.
        stmt.bindLong(4, entity.getIsslete() ? 1L: 0L);
 
        String picture_all = entity.getPicture_all();
        if (picture_all != null) {
            stmt.bindString(5, picture_all);
        }
 
        String cover_photo = entity.getCover_photo();
        if (cover_photo != null) {
            stmt.bindString(6, cover_photo);
        }
 
        String cover_photo_all = entity.getCover_photo_all();
        if (cover_photo_all != null) {
            stmt.bindString(7, cover_photo_all);
        }
 
        String course_name = entity.getCourse_name();
        if (course_name != null) {
            stmt.bindString(8, course_name);
        }
 
        String tch_org = entity.getTch_org();
        if (tch_org != null) {
            stmt.bindString(9, tch_org);
        }
 
        String time_length = entity.getTime_length();
        if (time_length != null) {
            stmt.bindString(10, time_length);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(11, price);
        }
 
        String favorable_price = entity.getFavorable_price();
        if (favorable_price != null) {
            stmt.bindString(12, favorable_price);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(13, create_time);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
 
        String courseCount = entity.getCourseCount();
        if (courseCount != null) {
            stmt.bindString(15, courseCount);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
        stmt.bindLong(17, entity.getTotal());
 
        String buy = entity.getBuy();
        if (buy != null) {
            stmt.bindString(18, buy);
        }
 
        String watched = entity.getWatched();
        if (watched != null) {
            stmt.bindString(19, watched);
        }
 
        String course_type = entity.getCourse_type();
        if (course_type != null) {
            stmt.bindString(20, course_type);
        }
        // Same index shift as elsewhere: ordinal 20 binds at 21.
        stmt.bindLong(21, entity.getPeople_num());
 
        String c_t_id = entity.getC_t_id();
        if (c_t_id != null) {
            stmt.bindString(22, c_t_id);
        }
 
        String teacher_profile = entity.getTeacher_profile();
        if (teacher_profile != null) {
            stmt.bindString(23, teacher_profile);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(24, introduction);
        }
 
        String tch_org_photo = entity.getTch_org_photo();
        if (tch_org_photo != null) {
            stmt.bindString(25, tch_org_photo);
        }
 
        String tch_org_introduction = entity.getTch_org_introduction();
        if (tch_org_introduction != null) {
            stmt.bindString(26, tch_org_introduction);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(27, amount);
        }
 
        String tch_org_photo_all = entity.getTch_org_photo_all();
        if (tch_org_photo_all != null) {
            stmt.bindString(28, tch_org_photo_all);
        }
        stmt.bindLong(29, entity.getPercentage());
 
        String all_buy = entity.getAll_buy();
        if (all_buy != null) {
            stmt.bindString(30, all_buy);
        }
 
        String short_introduction = entity.getShort_introduction();
        if (short_introduction != null) {
            stmt.bindString(31, short_introduction);
        }
 
        String class_course = entity.getClass_course();
        if (class_course != null) {
            stmt.bindString(32, class_course);
        }
 
        String testid = entity.getTestid();
        if (testid != null) {
            stmt.bindString(33, testid);
        }
 
        String course_test = entity.getCourse_test();
        if (course_test != null) {
            stmt.bindString(34, course_test);
        }
 
        String reset_test = entity.getReset_test();
        if (reset_test != null) {
            stmt.bindString(35, reset_test);
        }
    }

    /**
     * The key type is Void, so there is no key column to read and the result is null whatever the
     * cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CourseData readEntity(Cursor cursor, int offset) {
        // Builds a new CourseData with the all-fields constructor, whose argument order must match
        // the ordinals. Field i is read at cursor index offset + i. With offset 0, ID is index 0
        // and RESET_TEST index 34; with offset 5 they move to 5 and 39. Text columns turn SQL NULL
        // into null, while primitive columns are read directly because they are NOT NULL.
        CourseData entity = new CourseData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // learnProsee
            cursor.getLong(offset + 2), // time_stamp
            cursor.getShort(offset + 3) != 0, // isslete
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picture_all
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover_photo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover_photo_all
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // course_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tch_org
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // time_length
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // price
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // favorable_price
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // create_time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // courseCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // type
            cursor.getInt(offset + 16), // total
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // buy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // watched
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // course_type
            cursor.getInt(offset + 20), // people_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // c_t_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // teacher_profile
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // introduction
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tch_org_photo
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tch_org_introduction
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // amount
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tch_org_photo_all
            cursor.getInt(offset + 28), // Percentage
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // all_buy
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // short_introduction
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // class_course
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // testid
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // course_test
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // reset_test
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing CourseData from the row, using the same offset +
     * ordinal positions as the constructor form. The object is refilled in place instead of being
     * replaced.
     */
    @Override
    public void readEntity(Cursor cursor, CourseData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLearnProsee(cursor.getLong(offset + 1));
        entity.setTime_stamp(cursor.getLong(offset + 2));
        // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.setIsslete(cursor.getShort(offset + 3) != 0);
        entity.setPicture_all(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover_photo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover_photo_all(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCourse_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTch_org(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTime_length(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFavorable_price(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreate_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCourseCount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Primitive columns use no isNull check here either, relying on their NOT NULL constraint.
        entity.setTotal(cursor.getInt(offset + 16));
        entity.setBuy(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWatched(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCourse_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPeople_num(cursor.getInt(offset + 20));
        entity.setC_t_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTeacher_profile(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIntroduction(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTch_org_photo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTch_org_introduction(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAmount(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTch_org_photo_all(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPercentage(cursor.getInt(offset + 28));
        entity.setAll_buy(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShort_introduction(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setClass_course(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTestid(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCourse_test(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // The last field, ordinal 34, sits at offset + 34; that is the end of this entity's
        // columns within the row.
        entity.setReset_test(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /**
     * Receives the rowId of a completed insert. With no key property there is nothing on the
     * entity to set, so the rowId is discarded and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(CourseData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Null for any entity, so greenDAO never gets a key value from a CourseData.
     */
    @Override
    public Void getKey(CourseData entity) {
        return null;
    }

    /**
     * False for any entity, so greenDAO sees every CourseData as having no key set, whatever its
     * id field holds.
     */
    @Override
    public boolean hasKey(CourseData entity) {
        return false;
    }

    /**
     * Reports true to the AbstractDao base class for this entity type; this flag is separate from
     * the key methods above, which still supply no key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps CourseRead objects to rows of the COURSE_READ table through greenDAO. Six columns keep one
 * fixed order everywhere: the Properties ordinals, the CREATE TABLE column list, the statement
 * bind positions (ordinal plus one) and the cursor offsets. The bindValues methods write an entity
 * into a prepared statement, and the readEntity methods build a new entity or refill an existing
 * one from a cursor row. The key type is Void, so every key method returns null or false.
 */
package com.zennolio.xuewen.bean.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zennolio.xuewen.bean.local.db.CourseRead;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_READ".
*/
public class CourseReadDao extends AbstractDao<CourseRead, Void> {

    /**
     * The CREATE and DROP statements below spell this name out literally, so renaming the table
     * means changing them as well.
     */
    public static final String TABLENAME = "COURSE_READ";

    /**
     * Properties of entity CourseRead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which must match createTable and
         * readEntity; false marks no property as primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Course_id = new Property(1, int.class, "course_id", false, "COURSE_ID");
        /**
         * The column spelling here must stay identical to the one in createTable.
         */
        public final static Property Node_titile = new Property(2, String.class, "node_titile", false, "NODE_TITILE");
        public final static Property Node_url = new Property(3, String.class, "node_url", false, "NODE_URL");
        public final static Property Node_sort = new Property(4, int.class, "node_sort", false, "NODE_SORT");
        public final static Property Total_time = new Property(5, String.class, "total_time", false, "TOTAL_TIME");
    }


    public CourseReadDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form so the DAO can reach its session.
     */
    public CourseReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, calling this on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int fields map to NOT NULL integer columns, while the String fields stay nullable so
        // null values can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_READ\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 1: course_id
                "\"NODE_TITILE\" TEXT," + // 2: node_titile
                "\"NODE_URL\" TEXT," + // 3: node_url
                "\"NODE_SORT\" INTEGER NOT NULL ," + // 4: node_sort
                "\"TOTAL_TIME\" TEXT);"); // 5: total_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRead entity) {
        // Null strings are skipped instead of bound, so clearing first keeps a reused statement
        // from carrying the previous entity's value into that slot.
        stmt.clearBindings();
        // Bind positions start at 1, so the Property with ordinal n goes to position n+1.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCourse_id());
 
        String node_titile = entity.getNode_titile();
        // An unbound slot is stored as NULL.
        if (node_titile != null) {
            stmt.bindString(3, node_titile);
        }
 
        String node_url = entity.getNode_url();
        if (node_url != null) {
            stmt.bindString(4, node_url);
        }
        stmt.bindLong(5, entity.getNode_sort());
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(6, total_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRead entity) {
        // Same bindings as the DatabaseStatement variant, so both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCourse_id());
 
        String node_titile = entity.getNode_titile();
        if (node_titile != null) {
            stmt.bindString(3, node_titile);
        }
 
        String node_url = entity.getNode_url();
        if (node_url != null) {
            stmt.bindString(4, node_url);
        }
        stmt.bindLong(5, entity.getNode_sort());
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(6, total_time);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key can be read.
        return null;
    }    

    @Override
    public CourseRead readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 0, id comes from
        // column 0 and total_time from column 5. Int columns are read directly because they are
        // NOT NULL, and string columns are checked with isNull first.
        CourseRead entity = new CourseRead(
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // course_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // node_titile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // node_url
            cursor.getInt(offset + 4), // node_sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // total_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseRead entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor
        // path.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCourse_id(cursor.getInt(offset + 1));
        entity.setNode_titile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNode_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNode_sort(cursor.getInt(offset + 4));
        entity.setTotal_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * The row id is not stored because the entity has no key property.
     */
    @Override
    protected final Void updateKeyAfterInsert(CourseRead entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CourseRead entity) {
        return null;
    }

    @Override
    public boolean hasKey(CourseRead entity) {
        // Returns false for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

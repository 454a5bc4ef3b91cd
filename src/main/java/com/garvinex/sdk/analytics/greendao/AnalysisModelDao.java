/*
 * greenDAO mapping for AnalysisModel. createTable builds the table, bindValues fills insert and
 * update statements, readEntity and readKey turn cursor rows back into objects, and
 * updateKeyAfterInsert copies the new rowid into the entity. The column order id, time, log text
 * is shared by all of these.
 */
package com.garvinex.sdk.analytics.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AnalysisModel objects to table ANALYSIS_MODEL, keyed by the Long _id column.
 */
public class AnalysisModelDao extends AbstractDao<AnalysisModel, Long> {

    public static final String TABLENAME = "ANALYSIS_MODEL";

    /**
     * Ordinals match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * The true flag makes id the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property LogJsonStr = new Property(2, String.class, "logJsonStr", false, "LOG_JSON_STR");
    }

    public AnalysisModelDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing; with false, it
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANALYSIS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"LOG_JSON_STR\" TEXT);"); // 2: logJsonStr
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AnalysisModel entity) {
        // The statement is reused between entities, so without clearing, a null field would keep
        // the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indexes start at 1, so id is 1, time 2 and log 3. A null id stays NULL, and SQLite
        // then assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }

        String logJsonStr = entity.getLogJsonStr();
        if (logJsonStr != null) {
            stmt.bindString(3, logJsonStr);
        }
    }

    @Override
    public Long getKey(AnalysisModel entity) {
        // A null entity has a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AnalysisModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 0, columns 0, 1 and
        // 2 are read. A NULL column becomes null, not 0.
        return new AnalysisModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // logJsonStr
        );
    }

    @Override
    public void readEntity(Cursor cursor, AnalysisModel entity, int offset) {
        // Same reads as above, filling an existing object in place instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLogJsonStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(AnalysisModel entity, long rowId) {
        // Giving the entity its rowid lets later updates or deletes by key find its row.
        entity.setId(rowId);
        return rowId;
    }
}

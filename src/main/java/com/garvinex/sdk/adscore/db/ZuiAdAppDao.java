/*
 * Maps ZuiAdApp entities to the ZUI_AD_APP SQLite table for greenDAO: createTable and dropTable
 * manage the schema, bindValues fills an insert or update statement from an entity, and the
 * readEntity methods rebuild one from a cursor row. Columns 0 to 4 keep one order across the
 * Properties ordinals, the CREATE TABLE text, the 1-based bind indices and the cursor offsets, so
 * all must change together.
 */
package com.garvinex.sdk.adscore.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ZuiAdAppDao extends AbstractDao<ZuiAdApp, Long> {

    public static final String TABLENAME = "ZUI_AD_APP";

    /**
     * Each Property gives ordinal, Java type, property name, primary-key flag and SQL column name
     * for one column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Package_name = new Property(1, String.class, "package_name", false, "PACKAGE_NAME");
        public final static Property Google_play_campaign_params = new Property(2, String.class,
                "google_play_campaign_params", false, "GOOGLE_PLAY_CAMPAIGN_PARAMS");
        public final static Property Add_time = new Property(3, Long.class, "add_time", false, "ADD_TIME");
        public final static Property Confirmed = new Property(4, Boolean.class, "confirmed", false, "CONFIRMED");
    }

    public ZuiAdAppDao(DaoConfig config) {
        super(config);
    }

    public ZuiAdAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PACKAGE_NAME is UNIQUE, so inserting a second row for the same package fails with a
        // constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ZUI_AD_APP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT UNIQUE ," + // 1: package_name
                "\"GOOGLE_PLAY_CAMPAIGN_PARAMS\" TEXT," + // 2: google_play_campaign_params
                "\"ADD_TIME\" INTEGER," + // 3: add_time
                "\"CONFIRMED\" INTEGER);"); // 4: confirmed
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZUI_AD_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZuiAdApp entity) {
        // The statement is reused between entities and null fields are skipped rather than bound,
        // so without clearing first a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the column ordinal; with a null id the column
            // stays NULL and AUTOINCREMENT assigns the key.
            stmt.bindLong(1, id);
        }

        String package_name = entity.getPackage_name();
        if (package_name != null) {
            stmt.bindString(2, package_name);
        }

        String google_play_campaign_params = entity.getGoogle_play_campaign_params();
        if (google_play_campaign_params != null) {
            stmt.bindString(3, google_play_campaign_params);
        }

        Long add_time = entity.getAdd_time();
        if (add_time != null) {
            stmt.bindLong(4, add_time);
        }

        Boolean confirmed = entity.getConfirmed();
        if (confirmed != null) {
            stmt.bindLong(5, confirmed ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(ZuiAdApp entity) {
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
    public ZuiAdApp readEntity(Cursor cursor, int offset) {
        // Column n is read at offset + n, so the entity's columns may start anywhere in the row; a
        // NULL column gives a null field, and confirmed is true for any nonzero value.
        ZuiAdApp entity = new ZuiAdApp( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // package_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // google_play_campaign_params
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // add_time
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // confirmed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZuiAdApp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackage_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoogle_play_campaign_params(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdd_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setConfirmed(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Writes the row id returned for the insert back into the entity, so an entity inserted with a
     * null id holds its generated key afterwards.
     */
    @Override
    protected Long updateKeyAfterInsert(ZuiAdApp entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

}

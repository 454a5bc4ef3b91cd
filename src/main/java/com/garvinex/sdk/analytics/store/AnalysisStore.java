/*
 * One shared store around AnalysisModelDao. The first getInstance opens the database, creating its
 * table on first run, and later calls reuse it. getAll, insert and delete pass straight to the
 * DAO.
 */
package com.garvinex.sdk.analytics.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;
import com.garvinex.sdk.analytics.greendao.AnalysisModelDao;

import java.util.List;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * The logs cached between uploads, in the database garvinex_analytics.db.
 */
public class AnalysisStore {

    /**
     * Only set inside the synchronized getInstance, so concurrent first calls still create one
     * store.
     */
    private static AnalysisStore instance;

    private final AnalysisModelDao dao;

    private AnalysisStore(Context context) {
        SQLiteDatabase db = new OpenHelper(context).getWritableDatabase();
        dao = new AnalysisModelDao(new DaoConfig(db, AnalysisModelDao.class));
    }

    public static synchronized AnalysisStore getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new AnalysisStore(context.getApplicationContext());
        }
        return instance;
    }

    public List<AnalysisModel> getAll() {
        return dao.loadAll();
    }

    public void insert(AnalysisModel model) {
        dao.insert(model);
    }

    /**
     * Rows are matched by id in one transaction, so the models need ids, as those from getAll or
     * insert have.
     */
    public void delete(List<AnalysisModel> models) {
        dao.deleteInTx(models);
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, "garvinex_analytics.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate only runs on a fresh database, so the plain CREATE TABLE cannot meet an
            // existing table.
            AnalysisModelDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

/*
 * Static ActiveAndroid helpers for stored PendingCheckAdApp records. They query all rows or those
 * matching a package name, and they save and delete records, skipping null ones.
 */
package com.garvinex.suite.wallpaper.data;

import com.activeandroid.query.Select;
import com.garvinex.suite.utils.log.LogUtil;
import com.garvinex.suite.wallpaper.model.PendingCheckAdApp;

import java.util.List;

public class PendingCheckAdAppDao {

    public static List<PendingCheckAdApp> getAll() {
        return new Select()
                .from(PendingCheckAdApp.class)
                .execute();
    }


    public static List<PendingCheckAdApp> getByPackageName(final String pkgName) {
        // The package name is bound as a query argument, not concatenated into the SQL.
        return new Select()
                .from(PendingCheckAdApp.class)
                .where("packageName=?", pkgName)
                .execute();
    }


    public static void save(PendingCheckAdApp pendingCheckAdApp) {
        // Any Throwable from the save, database errors included, is logged and swallowed, so
        // callers cannot tell whether the row was written.
        try {
            if (null != pendingCheckAdApp) {
                pendingCheckAdApp.save();
            }
        } catch (Throwable e) {
            LogUtil.logInfo("addPendingCheckAdApp insert or replace ");
        }
    }


    public static void deleteAll(List<PendingCheckAdApp> pendingCheckAdApps) {
        // Deletes one row per element, each separately. A null list throws, while null entries are
        // skipped by delete.
        for (PendingCheckAdApp pendingCheckAdApp : pendingCheckAdApps) {
            delete(pendingCheckAdApp);
        }
    }


    public static void delete(PendingCheckAdApp pendingCheckAdApp) {
        if (null != pendingCheckAdApp) {
            pendingCheckAdApp.delete();
        }
    }
}

package com.garvinex.sdk.adscore.tracking;

import android.content.Context;
import android.net.Uri;

import com.garvinex.sdk.adscore.db.DaoMaster;
import com.garvinex.sdk.adscore.db.ZuiAdApp;
import com.garvinex.sdk.adscore.db.ZuiAdAppDao;
import com.garvinex.sdk.adscore.model.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Install attribution in ZUI_AD_APP: a store link reached from an ad click records its app as
 * pending; installing that app confirms the row, and its ads are not shown again.
 */
public class InstallReferrerTracker {
    private static InstallReferrerTracker instance;
    private final ZuiAdAppDao dao;

    private InstallReferrerTracker(Context context) {
        DaoMaster daoMaster = new DaoMaster(new DaoMaster.OpenHelper(context, "zui_ads.db").getWritableDatabase());
        dao = daoMaster.newSession().getZuiAdAppDao();
    }

    public static synchronized InstallReferrerTracker getInstance(Context context) {
        if (instance == null) {
            instance = new InstallReferrerTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops the ads whose app has a confirmed install.
     */
    public List<AdItem> withoutInstalled(List<AdItem> ads) {
        List<AdItem> notInstalled = new ArrayList<>();
        for (AdItem ad : ads) {
            ZuiAdApp app = find(ad.appId);
            if (app == null || !Boolean.TRUE.equals(app.getConfirmed())) {
                notInstalled.add(ad);
            }
        }
        return notInstalled;
    }

    /**
     * Records the app of a market:// link (its "id") as pending, with the link's referrer.
     */
    public void handleUri(String uri) {
        Uri link = Uri.parse(uri);
        String packageName = link.getQueryParameter("id");
        if (packageName == null) {
            return;
        }
        ZuiAdApp app = find(packageName);
        if (app == null) {
            app = new ZuiAdApp(null, packageName, null, null, false);
        }
        app.setGoogle_play_campaign_params(link.getQueryParameter("referrer"));
        app.setAdd_time(System.currentTimeMillis());
        dao.insertOrReplace(app);
    }

    /**
     * An installed package confirms its pending row; other packages are not ad installs.
     */
    public void confirmInstall(String packageName) {
        ZuiAdApp app = find(packageName);
        if (app != null) {
            app.setConfirmed(true);
            dao.update(app);
        }
    }

    private ZuiAdApp find(String packageName) {
        return dao.queryBuilder().where(ZuiAdAppDao.Properties.Package_name.eq(packageName)).unique();
    }
}

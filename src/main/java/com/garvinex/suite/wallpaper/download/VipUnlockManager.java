/*
 * Grants and spends VIP keys whose count lives in AppSettings. Keys come from a successful share
 * result in onActivityResult, or from installing an app promoted by a reward ad. For ads,
 * loadVipAd records each promoted package as a PendingCheckAdApp with its creation time. Later,
 * either onPackageAdded on an install broadcast or the background sweep in checkPendingAds credits
 * the record if the app was installed within two days, then deletes it. Each credit raises the
 * ad-downloaded counter, and whenever that counter lands on an even number the gifts count is
 * added as a bonus. Grant paths do nothing while the VipFeatureGate reports enabled, and
 * KeyCountListener receives each new total.
 */
package com.garvinex.suite.wallpaper.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.device.DeviceUtils;
import com.garvinex.suite.wallpaper.activity.VipWallpaperAdGuideActivity;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.PendingCheckAdAppDao;
import com.garvinex.suite.wallpaper.model.PendingCheckAdApp;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VipUnlockManager {

    Context context;
    private VipFeatureGate gate;
    private AdRewardHelper adHelper;

    /**
     * Bound to the looper of the thread that constructs the manager, so construction needs a
     * thread with a Looper; delayed guide launches and checkPendingAds results run there.
     */
    private Handler handler = new Handler();
    /**
     * Single thread, so overlapping checkPendingAds calls run one after another; each reads the
     * records only after the previous run has deleted the ones it credited.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public VipUnlockManager(Context context, VipFeatureGate gate) {
        this.context = context;
        adHelper = new AdRewardHelper(this.context, true);
        this.gate = gate;
    }

    public void onCreate() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, final KeyCountListener l) {
        // While the gate is enabled, no share result is credited or logged.
        if (gate != null && gate.isEnabled())
            return;
        // Only request code 17 with RESULT_OK is handled, and data must then be non-null because
        // its extras are read directly.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            boolean shareSucc = data.getBooleanExtra("isShareSucc", false);
            boolean is_vk = data.getBooleanExtra("is_VK", false);
            if (shareSucc) {
                Map<String, String> shareContry = new HashMap<String, String>();
                shareContry.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                if (is_vk) {
                    Analytics.sendEvent(context, "UnLockVipWallPaperVKShareSucc", shareContry);
                } else {
                    Analytics.sendEvent(context, "UnLockVipWallPaperFacebookShareSucc", shareContry);
                }
                // Example: with 3 keys and a counter that increments to 4, the new total is 3 + 1
                // + gifts; had the counter become 5, the total would be 4.
                int num = AppSettings.getInstance(context).getVipKeyNum();
                int shareNum = num + 1;
                int adDownKeyCount = AppSettings.getInstance(context).incrementVipWallpaperAdDownloadedTimes();
                if (adDownKeyCount % 2 == 0) {
                    int gifts = AppSettings.getInstance(context).getGiftsCount();
                    shareNum = shareNum + gifts;
                }
                AppSettings.getInstance(context).setVipKeyNum(shareNum);
                if (l != null) {
                    l.onCountChanged(shareNum);
                }
                //钥匙数量上报
                if (is_vk) {
                    Analytics.sendEvent(context, "GetKeyByShareToVK", shareContry);
                } else {
                    Analytics.sendEvent(context, "GetKeyByShareToFacebook", shareContry);
                }
            } else {
                // A failed share is only logged; the key count is unchanged.
                Map<String, String> shareContry = new HashMap<String, String>();
                shareContry.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                if (is_vk) {
                    Analytics.sendEvent(context, "UnLockVipWallPaperVKShareFail", shareContry);
                } else {
                    Analytics.sendEvent(context, "UnLockVipWallPaperFacebookShareFail", shareContry);
                }
            }

        }
    }

    private void scheduleAdGuide(final int type) {
        // Waits 500 ms, then shows the guide screen at most twice per kind: types 0 and 1 share
        // the download_ad counter, type 2 uses the share_ad counter, and any other state does
        // nothing.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 0 || type == 1) {
                    int showTimes = AppSettings.getInstance(context).getVipWallpaperDownloadAdTipsShowTimes();
                    // The count is saved before the launch is posted, so a guide that fails to
                    // open still uses up one of the two showings.
                    if (showTimes < 2) {
                        showTimes = showTimes + 1;
                        AppSettings.getInstance(context).setVipWallpaperDownloadAdTipsShowTimes(showTimes);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, VipWallpaperAdGuideActivity.class);
                                // NEW_TASK is needed because the context is not necessarily an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", "download_ad");
                                context.startActivity(intent);
                            }
                        }, 600);
                    }
                } else if (type == 2) {
                    int showTimes = AppSettings.getInstance(context).getVipWallpaperShareFbTipsShowTimes();
                    if (showTimes < 2) {
                        showTimes = showTimes + 1;
                        AppSettings.getInstance(context).setVipWallpaperShareFbTipsShowTimes(showTimes);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, VipWallpaperAdGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", "share_ad");
                                context.startActivity(intent);
                            }
                        }, 600);
                    }
                }
            }
        }, 500);
    }

    public void onPackageAdded(Intent intent, final KeyCountListener l) {
        // While the gate is enabled, install broadcasts are ignored and pending records are left
        // untouched.
        if (gate != null && gate.isEnabled())
            return;

        Uri data = intent.getData();
        // For a package: URI, this is the bare package name.
        String pkg = data.getSchemeSpecificPart();

        final List<PendingCheckAdApp> pendingCheckAdFacebookApps = PendingCheckAdAppDao.getByPackageName(pkg);
        if (pendingCheckAdFacebookApps != null && pendingCheckAdFacebookApps.size() > 0) {
            Calendar cal = Calendar.getInstance();
            // The cutoff is two days before now; a record created at or after the cutoff still
            // earns a key.
            cal.add(Calendar.DAY_OF_MONTH, -2);
            // Only the first matching record's time is checked, and one key is granted however
            // many records share the package.
            if (!cal.getTime().after(new Date(pendingCheckAdFacebookApps.get(0).mCreatedAt))) {
                int keyCount = AppSettings.getInstance(context).getVipKeyNum();
                int back = keyCount + 1;
                int downloadedTimes = AppSettings.getInstance(context).incrementVipWallpaperAdDownloadedTimes();
                if (downloadedTimes % 2 == 0) {
                    int gifts = AppSettings.getInstance(context).getGiftsCount();
                    back = back + gifts;
                }
                AppSettings.getInstance(context).setVipKeyNum(back);
                if (l != null) {
                    l.onCountChanged(back);
                }

                Map<String, String> consumeKeyParams = new HashMap<String, String>();
                consumeKeyParams.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                consumeKeyParams.put("Counter", "Receiver");
                consumeKeyParams.put("AdApp", pkg);
                Analytics.sendEvent(context, "GetKeyByDownloadApp", consumeKeyParams);
            }
            // Records for the package are removed whether or not they earned a key, so an expired
            // one is dropped here too.
            PendingCheckAdAppDao.deleteAll(pendingCheckAdFacebookApps);
        }
    }

    /**
     * 检查未提交是否成功的任务
     */
    public void checkPendingAds(final KeyCountListener l) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -2);
                int back = 0;
                final List<PendingCheckAdApp> pendingApps = PendingCheckAdAppDao.getAll();
                for (PendingCheckAdApp app : pendingApps) {
                    // Expired records are deleted without reward; fresh ones whose app is
                    // installed are deleted and counted; fresh uninstalled ones stay for a later
                    // check.
                    if (cal.getTime().after(new Date(app.mCreatedAt))) {
                        PendingCheckAdAppDao.delete(app);
                        continue;
                    }
                    if (AppInfo.isAppInstalled(context, app.mPackageName)) {
                        PendingCheckAdAppDao.delete(app);
                        back = back + 1;
                        Map<String, String> consumeKeyParams = new HashMap<String, String>();
                        consumeKeyParams.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                        consumeKeyParams.put("Counter", "ReEnterWallpaper");
                        consumeKeyParams.put("AdApp", app.mPackageName);
                        Analytics.sendEvent(context, "GetKeyByDownloadApp", consumeKeyParams);
                    }
                }

                if (back > 0) {
                    int downloadedAdNum = AppSettings.getInstance(context).getVipWallpaperAdDownloadedTimes();
                    int keys;
                    // A batch always adds back/2 extra keys, plus gifts when the counter ends even
                    // after an odd batch. Example: with 5 keys, counter 1, back 3 and gifts 2,
                    // keys is 3/2 + 2 = 3, then 3 + 5 + 3 gives 11 keys and the counter becomes 4.
                    if ((downloadedAdNum + back) % 2 == 0 && back % 2 != 0) {
                        keys = (back / 2) + AppSettings.getInstance(context).getGiftsCount();
                    } else {
                        keys = back / 2;
                    }
                    keys = keys + (AppSettings.getInstance(context).getVipKeyNum() + back);
                    AppSettings.getInstance(context).setVipKeyNum(keys);

                    // The counter is raised by the whole batch at once, unlike the per-credit
                    // increment in the other grant paths.
                    AppSettings.getInstance(context).setVipWallpaperAdDownloadedTimes(back + downloadedAdNum);

                    final int result = keys;
                    // The listener is called on the handler's thread, not on the executor.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) {
                                l.onCountChanged(result);
                            }
                        }
                    });

                }
            }
        });
    }

    public void onStop() {

    }

    public void onDestroy() {
        // Releases the reward ad helper created in the constructor.
        adHelper.release();
    }

    /**
     * No lower bound and no gate check: a count of 0 becomes -1.
     */
    public void revokeKey(KeyCountListener l) {
        int keyNum = AppSettings.getInstance(context).getVipKeyNum();
        int result = keyNum - 1;
        AppSettings.getInstance(context).setVipKeyNum(result);
        if (l != null) {
            l.onCountChanged(result);
        }
    }

    public void loadVipAd() {
        if (gate != null && gate.isEnabled())
            return;
        // onAdFinished is reported as a failure event. onAdLoaded and onStoreUrl both queue the
        // package as pending with the current time, so a later install can earn a key. State
        // changes feed scheduleAdGuide.
        adHelper.fetchAds(new RewardListener() {
            @Override
            public void onAdFinished() {
                Map<String, String> adFailMap = new HashMap<String, String>();
                adFailMap.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                Analytics.sendEvent(context, "UnLockVipWallPaperOpenVipLayoutAdFail", adFailMap);
            }

            @Override
            public void onAdLoaded(String pkName) {
                PendingCheckAdApp pendingCheckAdApp = new PendingCheckAdApp();
                pendingCheckAdApp.mPackageName = pkName;
                pendingCheckAdApp.mCreatedAt = Calendar.getInstance().getTimeInMillis();
                PendingCheckAdAppDao.save(pendingCheckAdApp);
                Map<String, String> shuffleAdSuccMap = new HashMap<String, String>();
                shuffleAdSuccMap.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                Analytics.sendEvent(context, "UnLockVipWallPaperOpenShuffleAdSucc", shuffleAdSuccMap);
            }

            @Override
            public void onStoreUrl(String pkgName) {
                PendingCheckAdApp pendingCheckAdApp = new PendingCheckAdApp();
                pendingCheckAdApp.mPackageName = pkgName;
                pendingCheckAdApp.mCreatedAt = Calendar.getInstance().getTimeInMillis();
                PendingCheckAdAppDao.save(pendingCheckAdApp);
                Map<String, String> adSuccMap = new HashMap<String, String>();
                adSuccMap.put("Country", Locale.getDefault().getCountry() + "," + DeviceUtils.getDeviceInfo(context));
                Analytics.sendEvent(context, "UnLockVipWallPaperOpenVipLayoutADSucc", adSuccMap);
            }

            @Override
            public void onStateChanged(int state) {
                scheduleAdGuide(state);
            }
        });
    }

    public Handler getHandler() {
        return handler;
    }
}

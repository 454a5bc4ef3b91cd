/*
 * Builds UpgradeDialog directly from an UpdateInfo passed as the "model" extra, always with
 * versionCode 2 and the given type and APK URL, and checks what each type and button does. open
 * supplies the model. tap sends a down/up pair to a ripple wrapper and advances the looper clock
 * 400 ms so the delayed click runs. FORCE must hide cancel and ignore back, and IGNORE's cancel
 * must store the version. Confirm with a Play Store URL must start the store. Confirm with an http
 * APK URL must enqueue one download and install only when the completion broadcast carries that
 * download's id.
 */
package com.garvinex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garvinex.library.a.IgnoredVersionStore;
import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;
import com.garvinex.library.g.ViewIds;
import com.garvinex.library.h.Md5Utils;
import com.garvinex.library.ui.UpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    /**
     * Robolectric gives each test a new application, and started activities are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The type decides the buttons and the URL decides the confirm action; versionCode 2 is what
     * the ignore test expects in the store.
     */
    private UpgradeDialog open(UpdateType type, String url) {
        UpdateInfo info = new UpdateInfo();
        info.type = type;
        info.versionCode = 2;
        info.apkUrl = url;
        info.description = "<b>2.0</b>";
        return Robolectric.buildActivity(UpgradeDialog.class,
                new Intent(app, UpgradeDialog.class).putExtra("model", info)).setup().get();
    }

    /** A tap on a ripple wrapper; its click runs 300 ms later. */
    private void tap(UpgradeDialog dialog, int rippleId) {
        View ripple = dialog.findViewById(rippleId);
        // Down and up share the down time t; up comes 50 ms later, at a point inside the view, so
        // the wrapper sees a tap.
        long t = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // idleFor moves the looper clock; 400 ms passes the 300 ms delay, which a plain idle would
        // not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void forceHidesCancelAndKeepsBack() {
        UpgradeDialog dialog = open(UpdateType.FORCE, "market://details?id=x");
        assertEquals(View.GONE, dialog.findViewById(ViewIds.btn_cancel).getVisibility());
        // onKeyDown returning false and the activity still not finishing means back does not close
        // a forced update.
        assertFalse(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void ignoreRemembersTheVersion() {
        UpgradeDialog dialog = open(UpdateType.IGNORE, "market://details?id=x");
        tap(dialog, ViewIds.btn_btn_cancel_ripple_view);
        assertTrue(dialog.isFinishing());
        // The stored value is the versionCode 2 that open put in the model.
        assertEquals(2, IgnoredVersionStore.getInstance(app).getIgnoredVersion());
    }

    @Test
    public void confirmOpensTheStore() {
        String url = "https://play.google.com/store/apps/details?id=x";
        tap(open(UpdateType.NEXT, url), ViewIds.btn_confirm_ripple_view);
        Intent store = shadowOf(app).getNextStartedActivity();
        // The store app's package receives the URL unchanged as the intent's data.
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(url, store.getDataString());
    }

    @Test
    public void confirmDownloadsTheApkAndInstallsOnlyItsOwn() {
        // As on a device, the public Download folder lies inside the external storage directory
        // (the host keeps the two apart by default).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // An http APK link, not a store link, so confirm downloads instead of opening the store.
        String url = "http://127.0.0.1:18080/wallpaper-2.apk";
        tap(open(UpdateType.NEXT, url), ViewIds.btn_confirm_ripple_view);
        assertEquals("Preparing the download…", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        // A query with no filter lists every download; moveToFirst being true and moveToNext false
        // proves exactly one was enqueued.
        Cursor download = dm.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        // The local file lies in a Download folder and is named from the MD5 of the URL followed
        // by an underscore.
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                .contains("/Download/" + Md5Utils.md5(url) + "_"));
        assertFalse(download.moveToNext());

        // An id one above the real one belongs to no download from this dialog, so nothing may
        // start.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // With the real id the install starts: APK MIME type, a content URI, and the read-grant
        // flag so the installer can open the file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}

/*
 * Opens the ActiveAndroid database on the test application before each test, then saves and reads
 * back through the wallpaper, pending-app and VIP DAOs. The checks cover an ignored repeat
 * wallpaper id, a pending app row replaced when saved again, a repeated unlock, and a stored
 * wallpaper surviving Java serialisation.
 */
package com.garvinex.suite.wallpaper.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.ActiveAndroid;
import com.garvinex.suite.wallpaper.model.PendingCheckAdApp;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DAOs over the ActiveAndroid replacement, on the database the application opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTest {

    @Before
    public void openDatabase() {
        // Run before each test so every DAO call finds an open database.
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    private static WallpaperModel wallpaper(long id, String url) {
        WallpaperModel model = WallpaperModel.createWallpaper(1080, 1920, url, "2016-01-02");
        model.setWallpaperId(id);
        // Type 1 is set so the read-back can show the field is stored.
        model.setWallpaperType(1);
        return model;
    }

    @Test
    public void savedWallpapersComeBackAndARepeatedIdIsIgnored() throws Exception {
        WallpaperDao.save(wallpaper(7, "http://127.0.0.1:18080/a.jpg"));
        WallpaperDao.save(wallpaper(8, "http://127.0.0.1:18080/b.jpg"));
        // Id 7 again with another URL: the stored row keeps a.jpg, so the count stays 2.
        WallpaperDao.save(wallpaper(7, "http://127.0.0.1:18080/other.jpg"));

        List<WallpaperModel> all = WallpaperDao.getAll();
        assertEquals(2, all.size());
        WallpaperModel first = all.get(0);
        assertEquals(7, first.getWallpaperId());
        assertEquals("http://127.0.0.1:18080/a.jpg", first.getImgUrl());
        // 1920 was passed as the second size argument, so this also shows width and height are not
        // swapped.
        assertEquals(1920, first.getHeight());
        assertEquals(1, first.getWallpaperType());

        // a stored wallpaper still travels as a Serializable extra
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(first);
        // The stored model is written to bytes and read back, keeping its fields.
        WallpaperModel copy = (WallpaperModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("http://127.0.0.1:18080/a.jpg", copy.getImgUrl());
    }

    @Test
    public void aPendingAppSavedAgainReplacesItsRow() {
        PendingCheckAdApp first = new PendingCheckAdApp();
        first.mPackageName = "com.example.game";
        first.mCreatedAt = 1000L;
        PendingCheckAdAppDao.save(first);
        PendingCheckAdApp again = new PendingCheckAdApp();
        again.mPackageName = "com.example.game";
        again.mCreatedAt = 2000L;
        // Same package with a later time, 2000: the read-back has one row carrying 2000, not 1000.
        PendingCheckAdAppDao.save(again);

        List<PendingCheckAdApp> rows = PendingCheckAdAppDao.getByPackageName("com.example.game");
        assertEquals(1, rows.size());
        assertEquals(2000L, rows.get(0).mCreatedAt);
        assertTrue(PendingCheckAdAppDao.getByPackageName("com.example.other").isEmpty());

        // Deleting the one returned row leaves the whole table empty.
        PendingCheckAdAppDao.deleteAll(rows);
        assertTrue(PendingCheckAdAppDao.getAll().isEmpty());
    }

    @Test
    public void onlyAnUnlockedWallpaperIsFound() {
        WallpaperVipDao.unlockWallpaper(42);
        // Unlocking the same id twice must not fail; 43 was never unlocked and is not found.
        WallpaperVipDao.unlockWallpaper(42);

        assertTrue(WallpaperVipDao.isWallpaperUnlocked(42));
        assertFalse(WallpaperVipDao.isWallpaperUnlocked(43));
    }
}

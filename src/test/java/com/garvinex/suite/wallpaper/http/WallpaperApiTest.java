/*
 * Drives WallpaperApi.loadCategoryWallpapers against the local server and checks paging. A cursor
 * of 0 returns the newest items. The pub_time of a page's last item, converted to seconds, is the
 * cursor for the next page. A page size of 0 is refused. Each request uses a fresh
 * AsyncHttpClient, and load pumps the Robolectric main looper until PageHandler reports done.
 */
package com.garvinex.suite.wallpaper.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garvinex.localserver.LocalServer;
import com.garvinex.suite.wallpaper.model.ErrorModel;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.parser.WallpaperListParser;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily list is paged by the pub_time cursor (epoch seconds, 0 = newest) and the page size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WallpaperApiTest {

    /**
     * onFailure leaves model null. So the refused request at the end of the test must arrive
     * through onSuccess, with WallpaperListParser turning its body into an ErrorModel.
     */
    static class PageHandler extends JsonResponseHandler {
        Object model;
        boolean done;

        @Override
        public void onSuccess(int status, Header[] headers, String json, Object data) {
            model = data;
            done = true;
        }

        @Override
        public void onFailure(int status, Header[] headers, Throwable e, String json, Object data) {
            done = true;
        }

        @Override
        protected Object parseResponse(String json, boolean failure) {
            return WallpaperListParser.parseWallpapers(json);
        }
    }

    private static Object load(long pubTime, int size) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PageHandler handler = new PageHandler();
        WallpaperApi.loadCategoryWallpapers(context, pubTime, size, new AsyncHttpClient(), handler);
        // The wait lasts at most 200 rounds of 50 ms, about 10 seconds. Idling the main looper
        // runs callbacks queued there, and if time runs out, load returns null.
        for (int i = 0; i < 200 && !handler.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return handler.model;
    }

    @Test
    public void cursorAndPageSizePickThePage() throws Exception {
        LocalServer.start();
        MoreDataModel first = (MoreDataModel) load(0, 3);
        assertEquals(3, first.getWallpaperList().size());
        assertEquals(1008, first.getWallpaperList().get(0).getWallpaperId());
        assertTrue(first.isHasNext());

        // The third item's pub_time is the next cursor. The page after it starts at 1005 and holds
        // only 5 items although 30 were asked for, so hasNext turns false.
        long cursor = DateUtils.parseDateToEpochSeconds(first.getWallpaperList().get(2).getPubTime());
        MoreDataModel next = (MoreDataModel) load(cursor, 30);
        assertEquals(1005, next.getWallpaperList().get(0).getWallpaperId());
        assertEquals(5, next.getWallpaperList().size());
        assertFalse(next.isHasNext());
        assertTrue(next.getWallpaperList().get(0).getImgUrl().startsWith("http://127.0.0.1:18080/"));

        ErrorModel refused = (ErrorModel) load(0, 0);
        assertFalse(refused.isResult());
    }
}

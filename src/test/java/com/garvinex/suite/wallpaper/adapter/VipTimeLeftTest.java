/*
 * Builds VIP wallpaper models whose start time lies a chosen number of hours in the past, hands
 * them to the VIP adapter, and checks the time-left labels that getView puts on the rendered rows.
 */
package com.garvinex.suite.wallpaper.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.download.ImageLoaderInit;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** A VIP cell shows the time left of its period (start_time plus days), rounded up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VipTimeLeftTest {

    /**
     * One hour in milliseconds; the long literal makes the product, and every multiple such as 73
     * * HOUR, long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private static WallpaperModel vip(long startedAgo, int days) {
        WallpaperModel model = WallpaperModel.createWallpaper(1080, 1920, "http://127.0.0.1:18080/v.png", "");
        // The start time is written as text with second precision from the current clock, so at
        // creation the elapsed time of the period is startedAgo, e.g. 25 hours for the first
        // model.
        model.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - startedAgo)));
        model.setDays(days);
        return model;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cellsShowDaysThenHoursThenOutOfDate() {
        Context context = RuntimeEnvironment.getApplication();
        // The image loader is set up first because the adapter is handed
        // ImageLoader.getInstance().
        ImageLoaderInit.initImageLoader(context);
        VipWallpaperAdapter adapter = new VipWallpaperAdapter(context, ImageLoader.getInstance());
        adapter.setItems(Arrays.asList(vip(25 * HOUR, 3), vip(70 * HOUR + HOUR / 2, 3), vip(73 * HOUR, 3)));

        FrameLayout parent = new FrameLayout(context);
        // A null convertView makes the adapter inflate a fresh row, so each call reads labels
        // bound for that position only.
        View first = adapter.getView(0, null, parent);
        assertEquals("2 days left", text(first, R.id.limit_time_left));
        assertEquals("2 hours left", text(first, R.id.limit_time_right));
        assertEquals("out of date", text(adapter.getView(1, null, parent), R.id.limit_time_left));
    }
}

/*
 * Supplies the pages of a view pager: three wallpaper lists, a lock-screen theme page, and a
 * recommendation page filled from a bundled JSON asset. setPageData must be called before any page
 * appears, because getCount stays 0 until that call sets it to five. The list and total passed to
 * setPageData go only to the page at the position it names; every other page gets null and 0.
 * Typed getters fetch created pages from the inherited fragments list, and setPlaying uses them to
 * reset or refresh the three wallpaper pages.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvinex.common.recommendation.RecommendationFragment;
import com.garvinex.common.recommendation.RecommendedAppParser;
import com.garvinex.suite.utils.io.IoUtils;
import com.garvinex.suite.wallpaper.daily.DailyWallpaperFragment;
import com.garvinex.suite.wallpaper.daily.LockScreenThemeFragment;
import com.garvinex.suite.wallpaper.daily.MineWallpaperFragment;
import com.garvinex.suite.wallpaper.daily.WallpaperListFragment;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.io.InputStream;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperPagerAdapter extends FragmentListPagerAdapter {

    /**
     * Stays 0 until setPageData runs, so until then the pager reports no pages at all.
     */
    private int fragmentCount;
    /**
     * Which page the stored items and total belong to; it is 0 before setPageData runs, when items
     * is still null.
     */
    private int position;
    private LinkedList<WallpaperModel> items;
    private int total;
    private Context context;

    public WallpaperPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    private LinkedList<WallpaperModel> itemsAt(int position) {
        // Only the page at the stored position receives the list; with position 1 stored,
        // itemsAt(0) and itemsAt(2) both return null.
        return this.position == position ? items : null;
    }

    private int totalAt(int position) {
        return this.position == position ? total : 0;
    }


    @Override
    public Fragment getItem(int position) {
        // Pages 0 to 2 receive preloaded data only if setPageData named their position; page 3
        // takes no data.
        if (position == 0) {
            return DailyWallpaperFragment.newInstance(itemsAt(0), totalAt(0));
        } else if (position == 1) {
            return WallpaperListFragment.newInstance(itemsAt(1), totalAt(1));
        } else if (position == 2) {
            return MineWallpaperFragment.newInstance(itemsAt(2), totalAt(2));
        } else if (position == 3) {
            return LockScreenThemeFragment.newInstance();
        } else {
            // Every position from 4 upward builds a recommendation page, although getCount reaches
            // index 4 at most.
            RecommendationFragment fragment = RecommendationFragment.newInstance(1021, 1261,"YOUR_FB_PLACEMENT_ID");
            fragment.setChannel("wallpaper_i18n");
            try {
                InputStream is = context.getAssets().open("default_recommendation_apps.txt");
                String text = IoUtils.readToString(is, "utf-8");
                JSONObject data = new JSONObject(text);
                // optJSONObject returns null when "data" is missing, so the chained call throws a
                // NullPointerException, which the catch below absorbs just like a read or parse
                // error.
                JSONArray apps = data.optJSONObject("data").optJSONArray("apps");
                fragment.setRecommendedItems(RecommendedAppParser.parseApps(apps));
            } catch(Exception e) {
                // 本地读取Json错误,不做处理
                e.printStackTrace();
            }
            // The fragment is returned even when loading failed, in which case it has no preset
            // recommended items.
            return fragment;
        }
    }

    public DailyWallpaperFragment getDailyFragment() {
        // Returns null unless the inherited list exists, is non-empty and holds a
        // DailyWallpaperFragment at index 0.
        if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof DailyWallpaperFragment)
            return (DailyWallpaperFragment) fragments.get(0);
        return null;
    }

    /**
     * Also fixes the page count at 5. A later call with another position redirects the data only
     * for pages created after that call.
     */
    public void setPageData(int position, LinkedList<WallpaperModel> items, int total) {
        this.position = position;
        this.items = items;
        this.total = total;
        this.fragmentCount = 5;   //设定Viewpager的Fragment个数
    }

    /**
     * false resets and true refreshes the adapter of each of the three wallpaper pages that
     * exists; pages not yet in the list are skipped.
     */
    public void setPlaying(boolean isPlaying) {
        DailyWallpaperFragment fragment = getDailyFragment();
        if (fragment != null) {
            if (!isPlaying) {

                fragment.resetAdapter();
            } else {

                fragment.refreshAdapter();
            }
        }
        WallpaperListFragment listWallpaperFragment = getVipFragment();
        if(listWallpaperFragment != null) {
            if (!isPlaying) {
                listWallpaperFragment.resetAdapter();
            } else {
                listWallpaperFragment.refreshAdapter();
            }
        }
        MineWallpaperFragment mineWallpaperFragment = getMineFragment();
        if(mineWallpaperFragment != null) {
            if (!isPlaying) {
                mineWallpaperFragment.resetAdapter();
            } else {
                mineWallpaperFragment.refreshAdapter();
            }
        }
    }

    /**
     * Returns null unless the list holds more than one entry and index 1 is a
     * WallpaperListFragment.
     */
    public WallpaperListFragment getVipFragment() {
        if (fragments != null && fragments.size() > 1 && fragments.get(1) instanceof WallpaperListFragment)
            return (WallpaperListFragment) fragments.get(1);
        return null;
    }

    /**
     * Returns null unless the list holds more than two entries and index 2 is a
     * MineWallpaperFragment.
     */
    public MineWallpaperFragment getMineFragment() {
        if (fragments != null && fragments.size() > 2 && fragments.get(2) instanceof MineWallpaperFragment)
            return (MineWallpaperFragment) fragments.get(2);
        return null;
    }

    /**
     * Returns null unless the list holds more than three entries and index 3 is a
     * LockScreenThemeFragment.
     */
    public LockScreenThemeFragment getThemeFragment() {
        if (fragments != null && fragments.size() > 3 && fragments.get(3) instanceof  LockScreenThemeFragment)
            return (LockScreenThemeFragment) fragments.get(3);
        return null;
    }

    @Override
    public int getCount() {
        return fragmentCount;
    }
}

package com.garvinex.suite.wallpaper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;

/**
 * One SingleWallpaperFragment page per wallpaper. The adapter keeps its own copy of the list, a
 * LinkedList, and tells the pager whenever the list changes.
 */
public class SingleWallpaperPagerAdapter extends FragmentListPagerAdapter {

    private LinkedList<WallpaperModel> wallpapers = new LinkedList<WallpaperModel>();
    private int imageType;

    /**
     * A null list gives an adapter with no pages.
     */
    public SingleWallpaperPagerAdapter(FragmentManager fm, List<WallpaperModel> wallpapers, int imageType) {
        super(fm);
        if (wallpapers != null) {
            this.wallpapers.addAll(wallpapers);
        }
        this.imageType = imageType;
    }

    @Override
    public Fragment getItem(int position) {
        return SingleWallpaperFragment.newInstance(position, wallpapers.get(position), imageType);
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    /**
     * The page's fragment, or null while that page is not created.
     */
    public SingleWallpaperFragment getFragment(int position) {
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return (SingleWallpaperFragment) fragments.get(position);
    }

    public LinkedList<WallpaperModel> getWallpaperList() {
        return wallpapers;
    }

    /**
     * Replaces the list. Pages already created keep their wallpaper until the pager builds them
     * again.
     */
    public void setWallpaperList(List<WallpaperModel> list) {
        wallpapers.clear();
        wallpapers.addAll(list);
        notifyDataSetChanged();
    }

    public void addWallpaperList(List<WallpaperModel> list) {
        wallpapers.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The view holding this adapter is shown again: the pager checks its pages against the list.
     */
    public void onShow() {
        notifyDataSetChanged();
    }
}

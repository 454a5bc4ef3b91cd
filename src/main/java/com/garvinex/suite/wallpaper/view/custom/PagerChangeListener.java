/*
 * Keeps VipWallpaperPageView in step with its pager. It records the selected page, refreshes the
 * unlock box for that page, and asks for the next page of wallpapers as the user nears the end of
 * the list. It clears the owner's manualSetCurrItem flag once scrolling goes idle.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final VipWallpaperPageView owner;

    PagerChangeListener(VipWallpaperPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.owner.manualSetCurrItem = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.currentItem = position;
        if (owner.wallpaperLoader.hasNext()
                && !owner.wallpaperLoader.isLoading()
                && owner.wallpaperAdapter.getWallpaperList() != null
                && !owner.wallpaperAdapter.getWallpaperList()
                .isEmpty()) {
            // prefetch the next page when ten items remain
            if (position == owner.wallpaperAdapter.getWallpaperList()
                    .size() - 10) {
                // The match must be exact: with 30 items the request fires only on position 20,
                // and a jump past that index does not trigger it. The result comes back through
                // the owner's onPostSuccessExecute as MORE.
                owner.wallpaperLoader.requestPage(
                        VipWallpaperPageView.logTag, false,
                        ExecuteType.MORE);
            }
        }
        // Runs on every selection so the unlock box matches the wallpaper now shown.
        owner.updateUnlockViews();
    }
}

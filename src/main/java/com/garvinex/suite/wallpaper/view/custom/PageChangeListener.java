/*
 * Keeps the date and description in step with the pager and loads more pages ahead of the user.
 * Each selection refreshes the text for the new item, passing whether the pager was idle and
 * whether the move was forward, then updates currItemIndex. When scrolling settles, the owner is
 * told to finish the change. It also asks the provider for the next page when the user reaches the
 * tenth item from the end.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;

import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.util.DateUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final DateDescViewController owner;

    PageChangeListener(DateDescViewController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            owner.onPageScrollStateIdle(owner.firstChar, owner.secondChar, owner.scrollingForward);
            // Cleared only after the owner has handled the idle state.
            owner.manualSetCurrItem = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // The direction comes from comparing with the previous index; selecting the same position
        // refreshes nothing. A non-idle pager passes true and sets pagerIdle back to true.
        if (position > owner.currItemIndex) {
            if (owner.pagerIdle) {
                owner.refreshDateDesc(owner.wallpaperAdapter.getWallpaperList().get(
                        position), false, true);
            } else {
                owner.refreshDateDesc(owner.wallpaperAdapter.getWallpaperList().get(
                        position), true, true);
                owner.pagerIdle = true;
            }
        } else if (position < owner.currItemIndex) {
            if (owner.pagerIdle) {
                owner.refreshDateDesc(owner.wallpaperAdapter.getWallpaperList().get(
                        position), false, false);
            } else {
                owner.refreshDateDesc(owner.wallpaperAdapter.getWallpaperList().get(
                        position), true, false);
                owner.pagerIdle = true;
            }
        }

        owner.currItemIndex = position;

        if (owner.dataProvider.hasNext() && !owner.dataProvider.isLoading()) {//判断是不是还有更多,拉取数据是不是在执行
            if (owner.wallpaperAdapter.getWallpaperList() != null && !owner.wallpaperAdapter.getWallpaperList().isEmpty()) {
                // Fires only on the exact position size - 10: with 30 items that is index 20.
                // Lists shorter than 10 never trigger it, and a jump past that index skips the
                // load.
                if (position == owner.wallpaperAdapter.getWallpaperList().size() - 10) {
                    // The next page starts from the last item's publish time, converted to epoch
                    // seconds.
                    String startPubTime = owner.wallpaperAdapter.getWallpaperList().get(
                            owner.wallpaperAdapter.getWallpaperList().size() - 1).getPubTime();
                    owner.dataProvider.loadWallpapers(DateDescViewController.TAG, false,
                            ExecuteType.MORE, DateUtils.parseDateToEpochSeconds(startPubTime));
                }
            }
        }
    }
}

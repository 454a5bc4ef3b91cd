/*
 * Keeps the tab strip and the highlighted tab in step with the pager's five pages. While a drag
 * moves, onPageScrolled sets the strip's scroll offset in proportion to the swipe. When scrolling
 * goes idle, onPageScrollStateChanged snaps the strip to the settled page's offset. When a page is
 * selected, onPageSelected records it in lastTab, calls that tab's select method with 300 ms
 * durations and sends an analytics event. Page p sits at strip offset (4 - p) * tabWidth, which
 * matches the targets the select methods scroll to.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.support.v4.view.ViewPager;

import com.garvinex.suite.wallpaper.analytics.Analytics;

final class GridPageChangeListener implements ViewPager.OnPageChangeListener // 监听由于滑动等改变的看板片段
{

    /**
     * The grid whose pager, strip, tabWidth and lastTab this listener reads and writes.
     */
    final WallpaperGridView gridView;

    GridPageChangeListener(WallpaperGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // When idle, the strip snaps to the exact offset for the settled page, clearing any
        // rounding left by drag tracking. Pages past 3 snap to 0.
        if (state == ViewPager.SCROLL_STATE_IDLE)
        { // 静止，没有滑动，没有翻页
            int currItem = gridView.viewPager.getCurrentItem(); // 获取当前的条目
            // Example with tabWidth 100: page 0 snaps to 400 and page 3 to 100, while the strip's
            // vertical scroll is kept as it is.
            if (currItem == 0)
            {
                gridView.tabScrollView.scrollTo(4 * gridView.tabWidth, gridView.tabScrollView.getScrollY());
            }
            else if (currItem == 1)
            {
                gridView.tabScrollView.scrollTo(3 * gridView.tabWidth, gridView.tabScrollView.getScrollY());
            }
            else if (currItem == 2)
            {
                gridView.tabScrollView.scrollTo(2 * gridView.tabWidth, gridView.tabScrollView.getScrollY());
            }
            else if (currItem == 3)
            {

                gridView.tabScrollView.scrollTo(1 * gridView.tabWidth, gridView.tabScrollView.getScrollY());
            }
            else
            {
                gridView.tabScrollView.scrollTo(0, gridView.tabScrollView.getScrollY());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float percent, int offsetPixels)
    {
        // A zero offset means the pager sits exactly on a page; that case is left to the idle snap
        // in onPageScrollStateChanged.
        if (offsetPixels > 0)
        {
            // Between page position and the next, the strip moves from (4 - position) * tabWidth
            // one tab toward 0. With tabWidth 100, position 1 and percent 0.25, scrollX = 275.
            // Positions outside 0 to 4 give 0.
            int scrollX = 0;
            if (position == 0)
            { // 滑动的时候从第一个看板 to 第二个看板
                scrollX = (int)((4 - percent) * gridView.tabWidth);
            }
            else if (position == 1)
            {
                scrollX = (int)((3 - percent) * gridView.tabWidth);
            }
            else if (position == 2)
            {
                scrollX = (int)((2 - percent) * gridView.tabWidth);
            }
            else if (position == 3)
            {
                scrollX = (int)((1 - percent) * gridView.tabWidth);
            }
            else if (position == 4)
            {
                scrollX = (int)((percent) * gridView.tabWidth);
            }
            gridView.tabScrollView.scrollTo(scrollX, gridView.tabScrollView.getScrollY());
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // Both durations are 300 ms. The strip only smooth-scrolls here if pendingScroll was set
        // beforehand. Positions above 4 change neither lastTab nor the selection.
        if (position == 0)
        {
            gridView.selectEveryDay(300, 300);
            gridView.lastTab = 0;
            Analytics.sendEvent(gridView.getApplicationContext(), "GridViewChangeDailyTab");
        }

        else if (position == 1)
        {
            gridView.lastTab = 1;
            gridView.selectVip(300, 300);
            Analytics.sendEvent(gridView.getApplicationContext(), "GridViewChangeVipTab");
        }
        else if (position == 2)
        {
            gridView.lastTab = 2;
            gridView.selectMine(300, 300);
            Analytics.sendEvent(gridView.getApplicationContext(), "GridViewChangeMineTab");
        }
        else if (position == 3)
        {
            gridView.lastTab = 3;
            gridView.selectApps(300, 300);
            Analytics.sendEvent(gridView.getApplicationContext(), "GridViewChangeThemeTab");
            // Removing before posting keeps at most one theme refresh pending, so quick passes
            // through page 3 refresh once, 600 ms after the last selection; this works because
            // getThemeRunnable returns the same instance each time.
            gridView.getHandler().removeCallbacks(gridView.getThemeRunnable());
            gridView.getHandler().postDelayed(gridView.getThemeRunnable(), 600);
        }
        else if (position == 4)
        {
            gridView.lastTab = 4;
            gridView.selectRecommend(300, 300);
            Analytics.sendEvent(gridView.getApplicationContext(), "GridViewChangeRecommendationTab");
        }
    }
}

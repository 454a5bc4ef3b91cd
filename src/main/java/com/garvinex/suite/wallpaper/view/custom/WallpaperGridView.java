/*
 * Builds a pager of five fragment pages under a horizontally scrolling strip of five tab labels,
 * where page p puts the strip at offset (4 - p) * tabWidth. onPreInit stores lastTab and
 * startCategory, and initData creates the adapter, handler and sizes. initViews inflates the
 * layout, attaches the adapter and picks the first tab using values from both of those methods, so
 * they must run before it. initWidgetActions then wires the click and page listeners.
 * onShowGridView fills or refreshes the pages on each show, and onHideGridView reports a hide and
 * stops playback after a delay.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.adapter.WallpaperPagerAdapter;
import com.garvinex.suite.wallpaper.daily.DailyWallpaperFragment;
import com.garvinex.suite.wallpaper.daily.LockScreenThemeFragment;
import com.garvinex.suite.wallpaper.daily.MineWallpaperFragment;
import com.garvinex.suite.wallpaper.daily.WallpaperListFragment;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.widget.GridCategoryViewPager;
import com.garvinex.suite.wallpaper.view.widget.ZMTabWidget;

import java.util.LinkedList;

public class WallpaperGridView extends BaseBusFrameLayout
{
    /**
     * Label currently drawn at full scale. It stays null until the first select call, which is why
     * that first call's animateTabSwitch is skipped.
     */
    private TextView                  selectedText;

    protected RelativeLayout          topBarBox;
    private ViewGroup                 contentBox;
    protected RelativeLayout          gridBox;

    /**
     * Tab labels for pages 0 to 4 in this order; each select method marks one of them selected and
     * the other four not selected.
     */
    protected TextView                everyDayText;
    protected TextView                vipText;
    protected TextView                mineText;
    protected TextView                appsText;
    protected TextView                recommendText;

    /**
     * Larger hit areas around the labels; initWidgetActions gives each one its own listener.
     */
    private View                      everyDayBox;
    private View                      vipBox;
    private View                      mineBox;
    private View                      appsBox;
    private View                      recommendBox;

    protected View                    categoryView31;
    protected View                    categoryView1;
    protected View                    categoryView2;
    protected View                    categoryView3;
    protected View                    categoryView4;

    protected GridCategoryViewPager   viewPager;
    protected WallpaperPagerAdapter   pagerAdapter;
    protected ZMTabWidget             tabScrollView;
    /**
     * Pixel width of one strip step, read from grid_tab_width2; for example, with tabWidth 100,
     * page 1 puts the strip at 300.
     */
    protected int                     tabWidth;

    /**
     * Set before a tab switch that should also smooth-scroll the strip; the next select call
     * clears it and performs the scroll. GridPageChangeListener never sets it, so a swipe relies
     * on that listener's own strip tracking.
     */
    protected boolean                 pendingScroll;
    protected View                    categoryView5;

    /**
     * Created in initData; onHideGridView posts its delayed stop on this handler.
     */
    private Handler                   handler;
    /**
     * Cached by getThemeRunnable so that removeCallbacks and postDelayed both act on one instance.
     */
    private Runnable                  themeRunnable;

    /**
     * Width in dp that getListTo converts to pixels: 105 on large screens, 68 otherwise.
     */
    private int                       listWidthDp;
    private DisplayMetrics            displayMetrics;

    /**
     * Index of the last selected page. onPreInit seeds it, GridPageChangeListener updates it, and
     * initViews and onShowGridView read it to choose the starting page.
     */
    int                               lastTab;

    /**
     * Single hide listener; setOnHideGridClickListener replaces it, and null turns notification
     * off.
     */
    private OnGridHideListener        hideListener;

    /**
     * 用于区分 “每日”，“专属”，“个人” 三种不同的打开方式， 0:每日 1:专属 2：个人
     */
    private int                       startCategory;

    /**
     * Passes lastTab and startCategory to the base class in that order, matching the args[0] and
     * args[1] that onPreInit reads.
     */
    public WallpaperGridView(FragmentActivity activity, int lastTab, int startCategory)
    {
        super(activity, lastTab, startCategory);
    }

    /**
     * Selects the daily tab, page 0. If pendingScroll is set, it clears the flag and
     * smooth-scrolls the strip to 4 * tabWidth over scrollDuration ms. It then marks only
     * everyDayText selected, scales the old label down and this one up over scaleDuration ms, and
     * records this label as selectedText. The other four select methods follow the same steps with
     * strip targets of 3, 2, 1 and 0 times tabWidth.
     */
    void selectEveryDay(int scrollDuration, int scaleDuration)
    {
        if (pendingScroll)
        {
            pendingScroll = false;
            tabScrollView.smoothScrollTo(tabWidth * 4, scrollDuration);
        }
        everyDayText.setSelected(true);
        vipText.setSelected(false);
        mineText.setSelected(false);
        appsText.setSelected(false);
        recommendText.setSelected(false);
        // Must run before selectedText is reassigned, because it needs the previously selected
        // label as the one to shrink.
        animateTabSwitch(selectedText, everyDayText, scaleDuration);
        selectedText = everyDayText;
    }

    /**
     * Same steps for page 1, with the strip target at 3 * tabWidth, for example 300 px when
     * tabWidth is 100.
     */
    final void selectVip(int scrollDuration, int scaleDuration)
    {
        if (pendingScroll)
        {
            pendingScroll = false;
            tabScrollView.smoothScrollTo(tabWidth * 3, scrollDuration);
        }
        everyDayText.setSelected(false);
        vipText.setSelected(true);
        mineText.setSelected(false);
        appsText.setSelected(false);
        recommendText.setSelected(false);
        animateTabSwitch(selectedText, vipText, scaleDuration);
        selectedText = vipText;
    }

    /**
     * Same steps for page 2, with the strip target at 2 * tabWidth.
     */
    final void selectMine(int scrollDuration, int scaleDuration)
    {
        if (pendingScroll)
        {
            pendingScroll = false;
            tabScrollView.smoothScrollTo(tabWidth * 2, scrollDuration);
        }
        everyDayText.setSelected(false);
        vipText.setSelected(false);
        mineText.setSelected(true);
        appsText.setSelected(false);
        recommendText.setSelected(false);
        animateTabSwitch(selectedText, mineText, scaleDuration);
        selectedText = mineText;
    }

    /**
     * Same steps for page 3, with the strip target at one tabWidth.
     */
    final void selectApps(int scrollDuration, int scaleDuration)
    {
        if (pendingScroll)
        {
            pendingScroll = false;
            tabScrollView.smoothScrollTo(tabWidth, scrollDuration);
        }
        everyDayText.setSelected(false);
        vipText.setSelected(false);
        mineText.setSelected(false);
        appsText.setSelected(true);
        recommendText.setSelected(false);
        animateTabSwitch(selectedText, appsText, scaleDuration);
        selectedText = appsText;
    }

    /**
     * Same steps for page 4, with the strip target at 0, the strip's left end.
     */
    final void selectRecommend(int scrollDuration, int scaleDuration)
    {
        if (pendingScroll)
        {
            pendingScroll = false;
            tabScrollView.smoothScrollTo(0, scrollDuration);
        }
        everyDayText.setSelected(false);
        vipText.setSelected(false);
        mineText.setSelected(false);
        appsText.setSelected(false);
        recommendText.setSelected(true);
        animateTabSwitch(selectedText, recommendText, scaleDuration);
        selectedText = recommendText;
    }

    /**
     * Shrinks last from scale 1 to 0.85 and grows cur from 0.85 to 1, on both axes together, over
     * duration ms. A null last, as on the first selection, skips the animation and leaves the new
     * label at its current scale.
     */
    private void animateTabSwitch(TextView last, TextView cur, int duration)
    {
        if (last == null || cur == null)
        {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        Animator currScaleX = ObjectAnimator.ofFloat(cur, "ScaleX", 0.85f, 1.0f);
        Animator currScaleY = ObjectAnimator.ofFloat(cur, "ScaleY", 0.85f, 1.0f);
        Animator lastScaleX = ObjectAnimator.ofFloat(last, "ScaleX", 1f, 0.85f);
        Animator lastScaleY = ObjectAnimator.ofFloat(last, "ScaleY", 1f, 0.85f);

        set.playTogether(lastScaleX, lastScaleY, currScaleX, currScaleY);
        set.setDuration(duration);
        set.start();
        set.addListener(new ScaleAnimatorListener(this));
    }

    /**
     * Sets each given label to scale 0.85, the size animateTabSwitch gives unselected tabs; null
     * or empty input does nothing. initViews uses it because its first select call skipped the
     * animation.
     */
    private void resetTabScales(TextView... views)
    {
        if (views == null || views.length == 0)
        {
            return;
        }
        for (TextView v : views)
        {
            v.setScaleX(0.85f);
            v.setScaleY(0.85f);
        }
    }

    /**
     * Prepares the pages each time the grid is shown. On the first show the adapter has no pages,
     * so it receives the data, is attached to the pager again, and the pager jumps to a starting
     * page without animation. On later shows the existing fragments are refreshed instead and
     * setPlaying(true) is called on the adapter.
     */
    public void onShowGridView(LinkedList<WallpaperModel> wallpapers, int category,
            int startPosition)
    {
        tabScrollView.setAlpha(1.0f);
        everyDayText.setAlpha(1.0f);
        appsText.setAlpha(1.0f);

        // Starting page examples: startCategory 0 opens page 0 unless lastTab is 1; startCategory
        // 1 opens page 1; startCategory 2 opens page 1 if lastTab is 1 and page 2 otherwise. Any
        // other startCategory leaves the current page as it is.
        if (pagerAdapter.getCount() == 0)
        {
            pagerAdapter.setPageData(startCategory, wallpapers, category);
            viewPager.setAdapter(pagerAdapter);
            if (startCategory == 0)
            {
                if (lastTab == 1)
                {
                    viewPager.setCurrentItem(1, false);
                }
                else
                {
                    viewPager.setCurrentItem(0, false);
                }
            }
            else if (startCategory == 1)
            {
                viewPager.setCurrentItem(1, false);
            }
            else if (startCategory == 2)
            {
                if (lastTab == 1)
                {
                    viewPager.setCurrentItem(1, false);
                }
                else
                {
                    viewPager.setCurrentItem(2, false);
                }
            }
        }
        else
        {
            // startPosition chooses which of the daily and vip fragments receives the list.
            refreshFragments(wallpapers, category, startPosition);
            pagerAdapter.setPlaying(true);
        }
    }

    /**
     * Notifies the hide listener, if one is set, then stops playback 800 ms later through
     * StopPlayingRunnable.
     */
    public void onHideGridView(int tabIndex, boolean hasPosition, int position, boolean dataChanged)
    {
        if (hideListener != null)
        {
            hideListener.onGridHide(tabIndex, hasPosition, position, dataChanged);
        }
        handler.postDelayed(new StopPlayingRunnable(this), 800);
    }

    /**
     * Pushes new data into the existing fragments. startPosition 0 gives the list to the daily
     * fragment and null to the vip fragment, 1 does the reverse, and any other value sends the
     * list to neither. Then, whatever startPosition is, the mine fragment re-requests its
     * wallpapers, the vip fragment refreshes its key tips and the theme fragment is told its data
     * changed. Each fragment is skipped when its getter returns null.
     */
    private void refreshFragments(LinkedList<WallpaperModel> wallpapers, int category,
            int startPosition)
    {
        if (startPosition == 0)
        {
            DailyWallpaperFragment  dailyFragment = getDailyFragment();
            if (dailyFragment != null)
            {
                dailyFragment.showWallpapers(wallpapers, category);
            }
            WallpaperListFragment vipFragment = getVipFragment();
            if (vipFragment != null)
            {
                vipFragment.setWallpapers(null, category);
            }

        }
        else if (startPosition == 1)
        {
            DailyWallpaperFragment  dailyFragment = getDailyFragment();
            if (dailyFragment != null)
            {
                dailyFragment.showWallpapers(null, category);
            }
            WallpaperListFragment vipFragment = getVipFragment();
            if (vipFragment != null)
            {
                vipFragment.setWallpapers(wallpapers, category);
            }
        }
        MineWallpaperFragment         mineFragment = getMineFragment();
        if (mineFragment != null)
        {
            mineFragment.requestWallpapers();
        }
        WallpaperListFragment     vipFragment = getVipFragment();
        if (vipFragment != null)
        {
            vipFragment.refreshKeyTips();
        }
        LockScreenThemeFragment themeFragment = getThemeFragment();
        if (themeFragment != null)
        {
            themeFragment.notifyDataChanged();
        }
    }

    /**
     * Lazily creates one ThemeRefreshRunnable and returns it on every later call.
     * GridPageChangeListener relies on getting the same instance, so that removeCallbacks cancels
     * the one it posted earlier.
     */
    final Runnable getThemeRunnable()
    {
        if (themeRunnable == null)
        {
            themeRunnable = new ThemeRefreshRunnable(this);
        }

        return themeRunnable;
    }

    public ViewGroup getContentBox()
    {
        return contentBox;
    }

    /**
     * Returns 0 while viewPager is still null, before initViews has run, which is the same value
     * as the daily page.
     */
    public int getCurrItem()
    {
        if (viewPager == null)
        {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    /**
     * This getter and the other fragment getters return null when there is no adapter yet;
     * otherwise they return whatever the adapter reports.
     */
    public DailyWallpaperFragment getDailyFragment()
    {
        return pagerAdapter == null ? null : pagerAdapter.getDailyFragment();
    }

    public int getLastTabSelection()
    {
        return lastTab;
    }

    /**
     * Converts listWidthDp to pixels using the display density: 68 dp at density 2.0 gives 136.0,
     * and 105 dp at density 3.0 gives 315.0. Needs displayMetrics, which initData sets.
     */
    public float getListTo()
    {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, listWidthDp, displayMetrics);
    }

    public MineWallpaperFragment getMineFragment()
    {
        return pagerAdapter == null ? null : pagerAdapter.getMineFragment();
    }

    public LockScreenThemeFragment getThemeFragment()
    {
        return pagerAdapter == null ? null : pagerAdapter.getThemeFragment();
    }

    public WallpaperListFragment getVipFragment()
    {
        return pagerAdapter == null ? null : pagerAdapter.getVipFragment();
    }

    /**
     * Creates the state that initViews depends on: the pager adapter on the activity's support
     * fragment manager, the handler, the display metrics, the list width in dp and tabWidth in
     * pixels.
     */
    @Override
    protected void initData()
    {
        pagerAdapter = new WallpaperPagerAdapter(getActivity().getSupportFragmentManager(),
                getApplicationContext());
        handler = new Handler();
        displayMetrics = getResources().getDisplayMetrics();
        if (ScreenUtils.isLargeScreen(getApplicationContext()))
        {
            listWidthDp = 105;
        }
        else
        {
            listWidthDp = 68;
        }
        pendingScroll = false;
        // getDimensionPixelOffset truncates the dimension to whole pixels, so every strip offset
        // is a whole multiple of tabWidth.
        tabWidth = getResources().getDimensionPixelOffset(R.dimen.grid_tab_width2);
    }

    @Override
    protected void initViews()
    {
        // Inflating with this view as root attaches the layout to it, so v is this view and the
        // lookups below search the inflated children.
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_controller_grid, this);
        contentBox = (ViewGroup)v.findViewById(R.id.grid_root_box);
        everyDayBox = v.findViewById(R.id.grid_every_day_box);
        vipBox = v.findViewById(R.id.grid_vip_box);
        mineBox = v.findViewById(R.id.grid_mine_box);
        appsBox = v.findViewById(R.id.grid_apps_box);
        recommendBox = v.findViewById(R.id.grid_recommend_box);

        gridBox = (RelativeLayout)v.findViewById(R.id.grid_box);
        topBarBox = (RelativeLayout)v.findViewById(R.id.grid_top_bar_box);

        everyDayText = (TextView)v.findViewById(R.id.grid_every_day_text);
        vipText = (TextView)v.findViewById(R.id.grid_vip_text);
        mineText = (TextView)v.findViewById(R.id.grid_mine_text);
        appsText = (TextView)v.findViewById(R.id.grid_apps_text);
        recommendText = (TextView)v.findViewById(R.id.grid_recommend_text);
        tabScrollView = (ZMTabWidget)v.findViewById(R.id.grid_horizontal_scroll_view);
        categoryView1 = v.findViewById(R.id.grid_category_view1);
        categoryView2 = v.findViewById(R.id.grid_category_view2);
        categoryView3 = v.findViewById(R.id.grid_category_view3);
        categoryView31 = v.findViewById(R.id.grid_category_view31);
        categoryView4 = v.findViewById(R.id.grid_category_view4);
        categoryView5 = v.findViewById(R.id.grid_category_view5);
        viewPager = (GridCategoryViewPager)v.findViewById(R.id.grid_view_pager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER); // 去掉头和尾的水波动画
        // With five pages, a limit of 4 keeps every page alive whichever page is current.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.notifyDataSetChanged();
        // Starts contentBox one screen height below its laid-out position, out of view.
        contentBox.setTranslationY(ScreenUtils.getScreenHeight(getApplicationContext()));
        // && binds tighter than ||, so this reads as lastTab 0, or lastTab 3 or 4 with
        // startCategory 0. For example, lastTab 4 with startCategory 1 fails here and matches the
        // vip branch. lastTab 3 with startCategory 5 matches no branch, leaving no tab selected
        // and selectedText null.
        if (lastTab == 0 || (lastTab == 3 || lastTab == 4) && startCategory == 0)
        {
            // pendingScroll makes selectEveryDay start a 10 ms strip scroll, and setScrollX below
            // places the strip at 4 * tabWidth at once. resetTabScales shrinks the other labels
            // because the select call skipped its animation while selectedText was null.
            pendingScroll = true;
            selectEveryDay(10, 10);
            selectedText = everyDayText;
            everyDayText.setSelected(true);
            vipText.setSelected(false);
            mineText.setSelected(false);
            appsText.setSelected(false);
            resetTabScales(vipText, mineText, appsText, recommendText);
            tabScrollView.setScrollX(tabWidth * 4);
        }

        else if (lastTab == 1 || (lastTab == 3 || lastTab == 4) && (startCategory == 1))
        {
            // Same setup for page 1, with the strip placed at 3 * tabWidth.
            pendingScroll = true;
            selectVip(10, 10);
            selectedText = vipText;
            everyDayText.setSelected(false);
            vipText.setSelected(true);
            mineText.setSelected(false);
            appsText.setSelected(false);
            resetTabScales(everyDayText, mineText, appsText, recommendText);
            tabScrollView.setScrollX(tabWidth * 3);
        }

        else if (lastTab == 2 || (lastTab == 3 || lastTab == 4) && (startCategory == 2))
        {
            // Same setup for page 2, with the strip placed at 2 * tabWidth.
            pendingScroll = true;
            selectMine(10, 10);
            selectedText = mineText;
            everyDayText.setSelected(false);
            vipText.setSelected(false);
            mineText.setSelected(true);
            appsText.setSelected(false);
            resetTabScales(everyDayText, vipText, appsText, recommendText);
            tabScrollView.setScrollX(tabWidth * 2);
        }

    }

    /**
     * Gives each label and its surrounding box a listener. For daily and recommend, the box
     * listener calls the label's performClick, so both hit areas run the label's handler. The
     * pager gets GridPageChangeListener, which keeps the strip and the selection in step with
     * swipes.
     */
    @Override
    protected void initWidgetActions()
    {
        gridBox.setOnClickListener(new GridBoxClickListener(this));
        everyDayText.setOnClickListener(new DailyTabClickListener(this));
        everyDayBox.setOnClickListener(new DailyTextClickListener(this));
        vipText.setOnClickListener(new VipTabClickListener(this));
        vipBox.setOnClickListener(new VipTextClickListener(this));
        mineText.setOnClickListener(new MineTabClickListener(this));
        mineBox.setOnClickListener(new MineTextClickListener(this));
        appsText.setOnClickListener(new AppsTabClickListener(this));
        appsBox.setOnClickListener(new AppsTextClickListener(this));
        recommendText.setOnClickListener(new RecommendClickListener(this));
        recommendBox.setOnClickListener(new RecommendTextClickListener(this));
        viewPager.setOnPageChangeListener(new GridPageChangeListener(this));
    }

    /**
     * Reads lastTab and startCategory from args[0] and args[1], which must be Integers. Fewer than
     * two elements throws ArrayIndexOutOfBoundsException, another type throws ClassCastException,
     * and a null element throws NullPointerException on intValue.
     */
    @Override
    protected void onPreInit(Object... args)
    {
        lastTab = ((Integer)args[0]).intValue();
        startCategory = ((Integer)args[1]).intValue();
    }

    /**
     * Stores a single listener, replacing any earlier one; null stops onHideGridView from
     * notifying.
     */
    public void setOnHideGridClickListener(OnGridHideListener l)
    {
        hideListener = l;
    }

}

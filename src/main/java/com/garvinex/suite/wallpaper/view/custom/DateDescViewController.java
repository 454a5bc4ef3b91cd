/*
 * Drives the date and description overlay on a wallpaper pager. It fills two day digits, the
 * month, the weekday and the share text from a wallpaper's publish time, and slides or fades these
 * views in and out with animator sets. Data arrives through the ExecuteObserver callbacks from the
 * activity's loader, which registers this controller in onPreInit and starts loading in
 * initWidgetActions. The results fill the pager adapter and set the date of the first item shown.
 * Every animation method shares the animatorSet field and cancels the previous set while
 * isAnimating is set. Pull-down and page-idle events drive the two FlipTextSwitcher digit boxes,
 * which updateDateViews creates lazily.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.adapter.SingleWallpaperPagerAdapter;
import com.garvinex.suite.wallpaper.animation.FlipTextSwitcher;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperShareHelper;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.download.FontLoader;
import com.garvinex.suite.wallpaper.download.WallpaperListPresenter;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.TextMetrics;
import com.garvinex.suite.wallpaper.view.widget.AlphaTextView;

import java.util.List;

public class DateDescViewController extends AbstractDirectionView implements ExecuteObserver {

    static final String TAG = DateDescViewController.class.getName();
    /**
     * Tens digit of the zero-padded day of month of the last wallpaper shown; with secondChar,
     * onPullDownScrollTo uses it to snap the digit boxes. For day "07" this holds "0" and
     * secondChar holds "7".
     */
    String firstChar = "";
    String secondChar = "";
    /**
     * Stays null until the first updateDateViews call; onPageScrollStateIdle does nothing while
     * either box is null.
     */
    private FlipTextSwitcher dayBox1;
    private FlipTextSwitcher dayBox2;
    AlphaTextView day11Text;
    private AlphaTextView day12Text;
    private AlphaTextView day21Text;
    private AlphaTextView day22Text;
    private AlphaTextView monthText;
    AlphaTextView weekText;
    private AlphaTextView descText;
    /**
     * The one animation set shared by every show and hide method; each one replaces it, so only
     * the latest sequence keeps the reference.
     */
    private AnimatorSet animatorSet;
    RelativeLayout contentBox;
    RelativeLayout dateBox;
    WallpaperListPresenter dataProvider;
    /**
     * Set when a COMEBACK result has already shown the date of the start position, so that a
     * following INIT result does not overwrite it with item 0; that INIT result or initData clears
     * it.
     */
    private boolean comebackPending;
    private int screenWidth;
    /**
     * Durations and the stagger are in milliseconds; the description always starts delay (100 ms)
     * after the date box.
     */
    private final int durationLong = 600;
    private final int durationMedium = 300;
    private final int delay = 100;
    /**
     * Distance descText moves up in onShowSubToolViews and back down in onShowDateViews; it is 0
     * until assigned outside this class body.
     */
    int verticalOffset = 0;
    /**
     * Position last applied by setCurrItem, compared with the new position to pick the flip
     * direction.
     */
    int currItemIndex;
    protected int startPosition;
    boolean scrollingForward;
    /**
     * Last pull progress from onPullDownScrollTo; above 0.2 the digit changes in
     * onPageScrollStateIdle are applied without a flip animation.
     */
    private float pullOffset;
    boolean isAnimating;
    boolean pagerIdle = true;

    public DateDescViewController(android.support.v4.app.FragmentActivity activity, int startPosition) {
        super(activity, startPosition);
    }

    /**
     * Relies on getDayOfMonthPadded returning at least two characters; "09" gives "9" here and "0"
     * in getFirstChar.
     */
    private String getSecondChar(WallpaperModel wallpaper) {
        return DateUtils.getDayOfMonthPadded(wallpaper.getPubTime()).substring(1, 2);
    }

    private String getFirstChar(WallpaperModel wallpaper) {
        return DateUtils.getDayOfMonthPadded(wallpaper.getPubTime()).substring(0, 1);
    }

    private void clearComebackFlag() {
        comebackPending = false;
    }

    /**
     * Writes the weekday, month and description straight away, but only stores the day digits.
     * They reach the digit views later through flipTo or setTextImmediately, so a page change can
     * animate the digits. The switchers are built here on first use from the two digit containers
     * and their paired text views.
     */
    private void updateDateViews(WallpaperModel wallpaper, boolean scrollingForward) {
        weekText.setText(getWeekdayName(wallpaper));
        monthText.setText(getMonthName(wallpaper));
        descText.setText(WallpaperShareHelper.getShareText(getApplicationContext(), wallpaper));
        String day = DateUtils.getDayOfMonthPadded(wallpaper.getPubTime());
        this.scrollingForward = scrollingForward;
        firstChar = day.substring(0, 1);
        secondChar = day.substring(1, 2);
        if (dayBox1 == null) {
            dayBox1 = new FlipTextSwitcher((ViewGroup) findViewById(R.id.day1_box), day11Text, day12Text);
        }
        if (dayBox2 == null) {
            dayBox2 = new FlipTextSwitcher((ViewGroup) findViewById(R.id.day2_box), day21Text, day22Text);
        }
    }

    /**
     * Writes each digit into both text views of its box, so whichever face a FlipTextSwitcher
     * shows already has the right digit; no flip takes place.
     */
    private void updateDateDescViews(String type, WallpaperModel wallpaper) {
        firstChar = getFirstChar(wallpaper);
        secondChar = getSecondChar(wallpaper);
        day11Text.setText(firstChar);
        day12Text.setText(firstChar);
        day21Text.setText(secondChar);
        day22Text.setText(secondChar);
        String weekdayName = getWeekdayName(wallpaper);
        String monthName = getMonthName(wallpaper);
        weekText.setText(weekdayName);
        monthText.setText(monthName);
        descText.setText(WallpaperShareHelper.getShareText(getApplicationContext(), wallpaper));
    }

    // Slides back in the views that onShowSubToolViews hides for the current settings
    void showDateWithDescBySettings(boolean onlyShowTextType, CompletionCallback completionCallback) {
        // The slide distance is the wider of the date box and the description plus padding,
        // negated so both move off to the left. For example, widths 300 and 500 with padding 20
        // give -520. A total of 0 means nothing has been laid out yet, so the full screen width is
        // used.
        int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int maxWidth = Math.max(descWidth, dateWidth);
        if (maxWidth == 0) {
            maxWidth = -screenWidth;
        } else {
            maxWidth = -maxWidth;
        }
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Only views that onShowSubToolViews slid out, those the settings leave out of shared
        // pictures, are slid back in from maxWidth to 0.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            ObjectAnimator translationX1 = ObjectAnimator.ofFloat(dateBox, "translationX", maxWidth, 0);
            translationX1.setDuration(durationLong);
            translationX1.setInterpolator(new OvershootInterpolator(1.2f));
            animatorSet.play(translationX1);
        }
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            ObjectAnimator translationX2 = ObjectAnimator.ofFloat(descText, "translationX", maxWidth, 0);
            translationX2.setInterpolator(new OvershootInterpolator(1.2f));
            translationX2.setDuration(durationLong);
            animatorSet.play(translationX2).after(delay);
        }
        SingleWallpaperFragment currImageFragment = getCurrImageFragment();
        // The mask image fades back only when both date and desc were hidden, matching the
        // fade-out in onShowSubToolViews.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()
                && !AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            ObjectAnimator fade2 = currImageFragment != null && currImageFragment.getMaskImage() != null
                    ? ObjectAnimator.ofFloat(currImageFragment.getMaskImage(), "alpha", 0, 1) : null;
            animatorSet.play(fade2);
        }
        // ShowPanelAnimListener gets the fragment and the callback so that completion can be
        // signalled when the set finishes.
        animatorSet.addListener(new ShowPanelAnimListener(this, currImageFragment, completionCallback));
        animatorSet.start();
        // The container is made visible as the animation starts; the views begin off screen at
        // maxWidth, so nothing jumps into view.
        contentBox.setVisibility(View.VISIBLE);
        if (currImageFragment != null && currImageFragment.getMaskImage() != null) {
            currImageFragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowDateViews(final boolean withTypeImage, final CompletionCallback completionCallback) {
        // Show Date
        int descWidth = getResources().getDimensionPixelSize(R.dimen.single_pic_padding) + descText.getWidth();
        int dateWidth = getResources().getDimensionPixelSize(R.dimen.single_pic_padding) + dateBox.getWidth();
        int maxWidth = Math.max(descWidth, dateWidth);
        if (maxWidth == 0) {
            maxWidth = -screenWidth;
        } else {
            maxWidth = -maxWidth;
        }

        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(dateBox, "translationX", maxWidth, 0);
        ObjectAnimator translationX2 = ObjectAnimator.ofFloat(descText, "translationX", maxWidth, 0);
        // A negative translationY means onShowSubToolViews lifted the description by
        // verticalOffset, so it is brought back down along with the slide.
        if (descText.getTranslationY() < 0) {
            ObjectAnimator translationY1 = ObjectAnimator.ofFloat(descText, "translationY", -verticalOffset, 0);
            translationY1.setDuration(durationLong);
            translationY1.setInterpolator(new OvershootInterpolator(2.5f));
            animatorSet.play(translationY1);
        }
        final SingleWallpaperFragment currImageFragment = getCurrImageFragment();
        ObjectAnimator fade2 = null;
        if (currImageFragment != null && currImageFragment.getMaskImage() != null) {
            fade2 = ObjectAnimator.ofFloat(currImageFragment.getMaskImage(), "alpha", 0, 1);
        }
        translationX1.setDuration(durationLong);
        translationX2.setDuration(durationLong);
        translationX1.setInterpolator(new OvershootInterpolator(1.2f));
        translationX2.setInterpolator(new OvershootInterpolator(1.2f));
        if (fade2 != null) {
            // The mask image fade starts together with the date slide.
            animatorSet.playTogether(translationX1, fade2);
        } else {
            animatorSet.play(translationX1);
        }
        // The description slide starts 100 ms after the date slide, whichever branch above ran.
        animatorSet.play(translationX2).after(delay);
        if (withTypeImage) {
            // With withTypeImage, the type image fades in along with the date.
            ObjectAnimator fade1 = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1);
            animatorSet.playTogether(fade1);
        }
        animatorSet.addListener(new ShowViewAnimListener(this, currImageFragment, completionCallback));
        animatorSet.start();
        contentBox.setVisibility(View.VISIBLE);
        if (currImageFragment != null && currImageFragment.getMaskImage() != null) {
            currImageFragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The scale is the pull progress. The digit boxes are first snapped to the stored digits so
     * that no flip is half-finished during the pull, and then every text view gets the same seek
     * value. The type image fades inversely, with alpha 1 - scale, clamped to 0 below 0.05; scale
     * 0.97 gives 0.03, which becomes 0. The helper image and help alpha follow the scale directly.
     */
    public void onPullDownScrollTo(float scale) {
        pullOffset = scale;
        if (dayBox1 != null) {
            dayBox1.setTextImmediately(firstChar);
        }
        if (dayBox2 != null) {
            dayBox2.setTextImmediately(secondChar);
        }
        descText.setSeek(scale);
        monthText.setSeek(scale);
        day11Text.setSeek(scale);
        day12Text.setSeek(scale);
        day21Text.setSeek(scale);
        day22Text.setSeek(scale);
        weekText.setSeek(scale);
        float tempScale = 1 - scale;
        if (tempScale < 0.05f) {
            tempScale = 0;
        }
        getTypeImageView().setAlpha(tempScale);
        setImgAlpha(scale);
        setHelpAlpha(scale);
    }

    @Override
    public void hideDateWithDesc(final boolean withTypeImage, final CompletionCallback completionCallback) {
        // Hide Date
        int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int maxWidth = Math.max(descWidth, dateWidth);
        if (maxWidth == 0) {
            maxWidth = -screenWidth;
        } else {
            maxWidth = -maxWidth;
        }
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator translationX1 = null;
        ObjectAnimator translationX2 = null;
        ObjectAnimator fade2 = null;
        // Only views still at or near their resting place (translationX at least -10) are animated
        // out, so a view already off screen is not moved back to 0 to slide out again.
        if (dateBox.getTranslationX() >= -10) {
            translationX1 = ObjectAnimator.ofFloat(dateBox, "translationX", 0, maxWidth);
            translationX1.setDuration(200);
            translationX1.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (descText.getTranslationX() >= -10) {
            translationX2 = ObjectAnimator.ofFloat(descText, "translationX", 0, maxWidth);
            translationX2.setDuration(200);
            translationX2.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // The mask image fades out with the slides whenever the current fragment has one, unlike
        // onShowSubToolViews, which checks the settings first.
        final SingleWallpaperFragment currImageFragment = getCurrImageFragment();
        if (currImageFragment != null && currImageFragment.getMaskImage() != null) {
            fade2 = ObjectAnimator.ofFloat(currImageFragment.getMaskImage(), "alpha", 1, 0);
        }
        if (translationX1 != null) {
            animatorSet.play(translationX1);
        }
        if (translationX2 != null) {
            animatorSet.play(translationX2).after(delay);
        }
        if (fade2 != null) {
            animatorSet.play(fade2);
        }
        if (withTypeImage) {
            ObjectAnimator fade1 = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1, 0);
            animatorSet.play(fade1);
        }
        // HideViewAnimListener receives the callback, so the caller is told when the hide sequence
        // ends.
        animatorSet.addListener(new HideViewAnimListener(this, currImageFragment, completionCallback));
        animatorSet.start();
    }

    private String getMonthName(WallpaperModel wallpaper) {
        return DateUtils.formatDate(wallpaper.getPubTime(), "MMMM");
    }

    /**
     * Otto bus subscriber: a null event or any value other than 0 is ignored, and value 0 toggles
     * the help overlay.
     */
    @Subscribe
    public void onSharePreviewClickEvent(ValueEvent event) {
        if (event == null) {
            return;
        }
        if (event.getValue() == 0) {
            toggleHelp();
        }
    }

    /**
     * For each digit, a flip animation runs only when the new digit differs from the tag on the
     * first text view of its box and the pull offset is at most 0.2. Otherwise the digit is set at
     * once. For example, moving from day "19" to "20" with no pull flips both boxes in the given
     * direction.
     */
    protected void onPageScrollStateIdle(String first, String second, boolean forward) {
        if (dayBox1 == null || dayBox2 == null || first == null || second == null) {
            return;
        }
        if (!first.equals(day11Text.getTag())) {
            if (pullOffset <= 0.2f) {
                dayBox1.flipTo(forward, first);
            } else {
                dayBox1.setTextImmediately(first);
            }
        } else {
            dayBox1.setTextImmediately(first);
        }
        if (!second.equals(day21Text.getTag())) {
            if (pullOffset <= 0.2f) {
                dayBox2.flipTo(forward, second);
            } else {
                dayBox2.setTextImmediately(second);
            }
        } else {
            dayBox2.setTextImmediately(second);
        }
    }

    /**
     * Nothing happens without a current fragment that has a bitmap and a non-empty adapter, or
     * while an animation set is running. If the help dialog is showing it is dismissed. Otherwise
     * the dialog is shown, the page shrinks through onShowSubToolViews, and SingleClickRunnable is
     * posted to run after 700 ms.
     */
    private void toggleHelp() {
        hideDirection3Views();
        SingleWallpaperFragment fragment = getCurrImageFragment();
        if (fragment == null || !fragment.hasSourceBitmap() || wallpaperAdapter.getCount() <= 0) {
            return;
        }
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        } else {
            hideHelpByAnim();
            if (helpDialog != null) {
                helpDialog.show();
            }
            onShowSubToolViews(null);
            getZMHandler().postDelayed(new SingleClickRunnable(this), 700L);
        }
    }

    @Override
    protected void onPreInit(Object... params) {
        super.onPreInit(params);
        setCurrImageType(0);
        try {
            if (params != null && params[0] != null) {
                startPosition = (Integer) params[0];
            }
        } catch (Throwable e) {
        }
        if (getActivity() != null && getActivity() instanceof WallpaperActivity) {
            WallpaperActivity launcherActivity = (WallpaperActivity) getActivity();
            dataProvider = launcherActivity.getDefaultLoader();
            if (dataProvider != null) {
                dataProvider.setDataListener(this);
            }
        }
    }

    @Override
    protected void addContentViews() {
        // The layout is inflated without a parent and then added to this view, so its root layout
        // parameters come from addView.
        addView(getLayoutInflater().inflate(R.layout.view_controller_single_for_everyday, null));
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the comeback marker so that a stale COMEBACK from before does not suppress the
        // next INIT date update.
        clearComebackFlag();
    }

    @Override
    protected void initViews() {
        super.initViews();
        bindViews();
        initDirectionViews();
    }

    @Override
    protected void initWidgetActions() {
        super.initWidgetActions();
        // The pager and refresh listeners are attached before loadWithCache, so that cached
        // results delivered through onPostSuccessExecute find them ready; without a dataProvider
        // no load starts.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        pullRefreshView.setOnRefreshListener(new RefreshListener(this));
        if (dataProvider != null) {
            dataProvider.loadWithCache(TAG);
        }
    }

    /**
     * Shrinks the whole controller so the page appears inset, and hides the overlay parts that the
     * settings leave out of shared pictures. The width goes to 0.88 and the height to
     * (screenHeight - 2 * pic_version_height) / screenHeight; with screenHeight 1920 and a
     * dimension of 120 that is 1680 / 1920 = 0.875. The type image always fades out.
     */
    public void onShowSubToolViews(final CompletionCallback completionCallback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        setSelected(true);
        float height = getResources().getDimensionPixelSize(R.dimen.pic_version_height) * 2;
        float scale = (screenHeight - height) * 1.0f / screenHeight;
        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.88f);
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 1f, scale);
        ObjectAnimator objectAnimatorScale = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderX, propertyValuesHolderY);
        objectAnimatorScale.setInterpolator(new OvershootInterpolator(3.0f));
        objectAnimatorScale.setDuration(500);
        // Hide Date
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int maxWidth = Math.max(dateWidth, descWidth);
            if (maxWidth == 0) {
                maxWidth = -screenWidth;
            } else {
                maxWidth = -maxWidth;
            }
            ObjectAnimator translationX1 = ObjectAnimator.ofFloat(dateBox, "translationX", 0, maxWidth);
            translationX1.setDuration(durationMedium);
            translationX1.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(translationX1);
        }
        // The distance is recomputed here as in the date branch, since each branch may run alone
        // depending on the settings.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int maxWidth = Math.max(dateWidth, descWidth);
            if (maxWidth == 0) {
                maxWidth = -screenWidth;
            } else {
                maxWidth = -maxWidth;
            }
            ObjectAnimator translationX2 = ObjectAnimator.ofFloat(descText, "translationX", 0, maxWidth);
            translationX2.setDuration(durationMedium);
            translationX2.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(translationX2).after(delay);
        } else if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            ObjectAnimator translationY1 = ObjectAnimator.ofFloat(descText, "translationY", 0, -verticalOffset);
            translationY1.setDuration(durationLong);
            translationY1.setInterpolator(new OvershootInterpolator(3.0f));
            animatorSet.play(translationY1);
        }
        // The mask image fades only when both the date and the description are hidden, the same
        // condition showDateWithDescBySettings uses to fade it back.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()
                && !AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            ObjectAnimator fade2 = null;
            final SingleWallpaperFragment currImageFragment = getCurrImageFragment();
            if (currImageFragment != null && currImageFragment.getMaskImage() != null) {
                fade2 = ObjectAnimator.ofFloat(currImageFragment.getMaskImage(), "alpha", 1, 0);
            }
            if (fade2 != null) {
                animatorSet.play(fade2);
            }
        }
        ObjectAnimator fade1 = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 1, 0);
        animatorSet.play(fade1);
        // The scale-down starts 350 ms after the set begins, so the slides and fades are mostly
        // done before the page shrinks.
        animatorSet.play(objectAnimatorScale).after(500 - 150);
        animatorSet.addListener(new HideToolsAnimListener(this, completionCallback));
        animatorSet.start();
    }

    /**
     * Reverses onShowSubToolViews: the page grows back to full size and the type image fades in.
     * The completion callback runs right after start, not when the animation ends, so callers must
     * not expect the views to be settled yet.
     */
    public void onHideSubToolViews(final CompletionCallback completionCallback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        setSelected(false);
        animatorSet = new AnimatorSet();
        float height = getResources().getDimensionPixelSize(R.dimen.pic_version_height) * 2;
        float scale = (screenHeight - height) * 1.0f / screenHeight;
        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 0.88f, 1f);
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("scaleY", scale, 1f);
        ObjectAnimator objectAnimatorScale = ObjectAnimator.ofPropertyValuesHolder(DateDescViewController.this, propertyValuesHolderX, propertyValuesHolderY);
        objectAnimatorScale.setInterpolator(new OvershootInterpolator(2f));
        objectAnimatorScale.setDuration(500);
        ObjectAnimator fade1 = ObjectAnimator.ofFloat(getTypeImageView(), "alpha", 0, 1);
        animatorSet.play(fade1);
        animatorSet.play(objectAnimatorScale);
        animatorSet.addListener(new HelpAnimListener(this));
        animatorSet.start();
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }

    /**
     * Caches the screen width for the zero-width fallback in the slide methods. The thin extended
     * font goes to the digit, month and weekday views but not to descText. The text height is
     * measured with that font, or null if it failed to load, and passed to the layout listener on
     * the first digit view.
     */
    private void bindViews() {
        screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        contentBox = (RelativeLayout) findViewById(R.id.content_box);
        dateBox = (RelativeLayout) findViewById(R.id.date_box);
        day11Text = (AlphaTextView) findViewById(R.id.day11_text);
        day12Text = (AlphaTextView) findViewById(R.id.day12_text);
        day21Text = (AlphaTextView) findViewById(R.id.day21_text);
        day22Text = (AlphaTextView) findViewById(R.id.day22_text);
        monthText = (AlphaTextView) findViewById(R.id.month_text);
        weekText = (AlphaTextView) findViewById(R.id.week_text);
        descText = (AlphaTextView) findViewById(R.id.desc_text);
        final Typeface typeface = FontLoader.getThinExtendedFont(getApplicationContext());
        if (typeface != null) {
            day11Text.setTypeface(typeface);
            day12Text.setTypeface(typeface);
            day21Text.setTypeface(typeface);
            day22Text.setTypeface(typeface);
            monthText.setTypeface(typeface);
            weekText.setTypeface(typeface);
        }
        float textSize = getResources().getDimension(R.dimen.day_text_size);
        final int textHeight = TextMetrics.measureTextHeight(textSize, typeface);
        day11Text.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this, textHeight));
    }

    private String getWeekdayName(WallpaperModel wallpaper) {
        return DateUtils.formatDate(wallpaper.getPubTime(), "EEEE");
    }

    @Override
    public boolean onPostStart(String requestKey) {
        return false;
    }

    @Override
    public boolean onPostFailureExecute(String requestKey) {
        return onPostOtherExecute(requestKey);
    }

    @Override
    public boolean onPostSuccessExecute(String requestKey, boolean reset, ExecuteType type, MoreDataModel moreData) {
        if (moreData == null) {
            onPostFailureExecute(requestKey);
            return false;
        }
        if (pullRefreshView != null && wallpaperAdapter != null) {
            // COMEBACK uses the start position only when the list is long enough; a startPosition
            // of 3 needs at least 4 items, otherwise nothing changes but the pending flag is still
            // set.
            if (type == ExecuteType.COMEBACK) {
                comebackPending = true;
                List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                if (wallpapers != null && wallpapers.size() > startPosition) {
                    updateDateDescViews(type.name(), wallpapers.get(startPosition));
                    wallpaperAdapter.setWallpaperList(wallpapers);
                }
            } else if (type == ExecuteType.INIT) {
                List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                if (wallpapers != null && wallpapers.size() > 0) {
                    // With a comeback pending, the date already shows the start position, so only
                    // the list is replaced and the flag is consumed.
                    if (!comebackPending) {
                        updateDateDescViews(type.name(), wallpapers.get(0));
                    } else {
                        clearComebackFlag();
                    }
                    wallpaperAdapter.setWallpaperList(wallpapers);
                }
            } else if (type == ExecuteType.UPDATE_CACHE || type == ExecuteType.REFRESH) {
                List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                if (wallpapers != null && wallpapers.size() > 0) {
                    // Besides replacing the list, the adapter is set on the pager again, so the
                    // pager rebuilds its pages from the new data; the date shows item 0.
                    updateDateDescViews(type.name(), wallpapers.get(0));
                    wallpaperAdapter.setWallpaperList(wallpapers);
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } else if (type == ExecuteType.SILENT) {
                // Silent updates swap the list and notify the adapter without touching the date
                // views or resetting the pager.
                List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                if (wallpapers != null && wallpapers.size() > 0) {
                    wallpaperAdapter.setWallpaperList(wallpapers);
                    wallpaperAdapter.notifyDataSetChanged();
                }
            } else if (type == ExecuteType.MORE) {
                List<WallpaperModel> wallpapers = moreData.getWallpaperList();
                // More results are appended to the existing list rather than replacing it, and the
                // date views are left as they are.
                if (wallpapers != null) {
                    wallpaperAdapter.addWallpaperList(wallpapers);
                }
            }
            onPostOtherExecute(requestKey);
            return false;
        }
        onPostFailureExecute(requestKey);
        return false;
    }

    /**
     * Also serves as the shared end step for success and failure; it always returns false.
     */
    public boolean onPostOtherExecute(String requestKey) {
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
        return false;
    }

    public void updateViews(boolean viewCreated, boolean dataChanged) {
        // viewCreated takes precedence over dataChanged; both build a fresh adapter from the provider's
        // current list. An error while setting the adapter is reported and swallowed.
        if (viewCreated && dataProvider != null) {
            wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), dataProvider.getWallpapers(), getCurrImageType());
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } catch (Throwable e) {
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + e.toString());
            }
        } else if (dataChanged && dataProvider != null) {
            wallpaperAdapter = new SingleWallpaperPagerAdapter(getActivity().getSupportFragmentManager(), dataProvider.getWallpapers(), getCurrImageType());
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    viewPager.setAdapter(wallpaperAdapter);
                }
            } catch (Throwable e) {
                MobclickAgent.reportError(getApplicationContext(), "Don't worry,the possible reason is" + e.toString());
            }
        }
    }

    /**
     * The flag chooses the path: true writes the digits directly through updateDateDescViews,
     * while false goes through updateDateViews, which stores the digits and the direction for a
     * later flip.
     */
    final void refreshDateDesc(WallpaperModel wallpaper, boolean needAnimation, boolean isForward) {
        if (needAnimation) {
            updateDateDescViews("updateDateDescViews", wallpaper);
        } else {
            updateDateViews(wallpaper, isForward);
        }
    }

    /**
     * Jumps the pager without smooth scrolling while manualSetCurrItem is set. The date is
     * refreshed only when the position changes: from index 2 to 5 it refreshes with forward true,
     * and setting 5 again leaves it alone. Any exception, such as a position outside the list, is
     * swallowed.
     */
    public void setCurrItem(int pos) {
        try {
            manualSetCurrItem = true;
            pagerIdle = false;
            if (viewPager != null) {
                viewPager.setCurrentItem(pos, false);
            }
            if (pos > currItemIndex) {
                refreshDateDesc(wallpaperAdapter.getWallpaperList().get(pos), true, true);
            } else if (pos < currItemIndex) {
                refreshDateDesc(wallpaperAdapter.getWallpaperList().get(pos), true, false);
            }
            pagerIdle = true;
            currItemIndex = pos;
            manualSetCurrItem = false;
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    protected void onHideGridClickEvent() {
        showHelpByAnim();
    }

    @Override
    protected void onTypeBtnClickEvent() {
        super.onTypeBtnClickEvent();
        hideHelpByAnim();
    }

}

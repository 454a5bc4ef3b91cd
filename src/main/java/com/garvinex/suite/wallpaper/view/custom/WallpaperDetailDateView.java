/*
 * A full-screen wallpaper detail panel. It shows one wallpaper fragment with its publish date
 * split into day digits, month and weekday, plus a share description, and slides these views in
 * and out. Setup goes through the base class hooks: onPreInit takes the model from
 * WallpaperDetailActivity, initViews inserts the fragment and binds the text, and
 * initWidgetActions wires the close button and opens the sub-tool views at once. All animations
 * share the animatorSet field, and the listener classes write isAnimating. The show and hide
 * methods other than onShowSubToolViews cancel a running set before building their own.
 * AppSettings share flags decide which views move.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.activity.WallpaperDetailActivity;
import com.garvinex.suite.wallpaper.bus.events.ValueEvent;
import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.data.AppSettings;
import com.garvinex.suite.wallpaper.data.WallpaperShareHelper;
import com.garvinex.suite.wallpaper.download.FontLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.TextMetrics;
import com.garvinex.suite.wallpaper.view.widget.AlphaTextView;

import java.util.List;

public class WallpaperDetailDateView extends PullScrollLayout {
    /**
     * This is how far the description moves up when the date box slides away. DateLayoutListener
     * sets it to the day11Text height minus the desc_no_date_padding_top dimension; it stays 0
     * until that first layout.
     */
    int descOffsetY;
    /**
     * Holds the most recently built set. Every animation method replaces it, and
     * toggleSubToolViews and onSharePreviewClickEvent check isRunning on it to ignore taps while
     * it plays.
     */
    private AnimatorSet animatorSet;
    /**
     * The animator listener classes set this to true on start and false on end or cancel. Show and
     * hide methods read it to decide whether to cancel the previous set.
     */
    boolean isAnimating;
    ImageView closeImg;
    /**
     * Each day digit appears in two views: day11 and day12 hold the first digit, day21 and day22
     * the second. day11Text also carries the layout listener that sizes dateBox.
     */
    AlphaTextView day11Text;
    AlphaTextView weekText;
    RelativeLayout contentBox;
    RelativeLayout dateBox;
    /**
     * Durations in milliseconds. shortDuration also serves as the stagger before the description
     * follows the date box.
     */
    private final int longDuration = 600;
    private final int mediumDuration = 300;
    private final int shortDuration = 100;
    private AlphaTextView monthText;
    private AlphaTextView day21Text;
    private AlphaTextView day12Text;
    private AlphaTextView day22Text;
    private AlphaTextView descText;
    /**
     * These hold the characters of the zero-padded day of month; for example "07" gives "0" and
     * "7". bindModel fills them.
     */
    private String dayDigit1 = "";
    private String dayDigit2 = "";
    private SingleWallpaperFragment currImageFragment;
    private WallpaperModel currModel;
    /**
     * Used as the slide distance when the computed width sum is 0; bindDateViews sets it.
     */
    private int screenWidth;

    public WallpaperDetailDateView(android.support.v4.app.FragmentActivity activity) {
        super(activity);
        descOffsetY = 0;
    }

    /**
     * Takes the first character of the padded day string; getDayDigit2 takes the second.
     */
    private String getDayDigit1(WallpaperModel model) {
        String dayStr = DateUtils.getDayOfMonthPadded(model.getPubTime());
        return dayStr.substring(0, 1);
    }

    private void bindDateViews() {
        screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());

        // Index -1, currModel and the image type set in onPreInit go to the new fragment. commit()
        // only schedules the replacement in wallpaper_detail_box, so the fragment is attached
        // after this method returns.
        currImageFragment = SingleWallpaperFragment.newInstance(-1, currModel, this.getCurrImageType());
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.wallpaper_detail_box, currImageFragment).commit();

        contentBox = (RelativeLayout) findViewById(R.id.content_box);
        dateBox = (RelativeLayout) findViewById(R.id.date_box);
        day11Text = (AlphaTextView) findViewById(R.id.day11_text);
        day12Text = (AlphaTextView) findViewById(R.id.day12_text);
        day21Text = (AlphaTextView) findViewById(R.id.day21_text);
        day22Text = (AlphaTextView) findViewById(R.id.day22_text);
        monthText = (AlphaTextView) findViewById(R.id.month_text);
        weekText = (AlphaTextView) findViewById(R.id.week_text);
        descText = (AlphaTextView) findViewById(R.id.desc_text);
        Typeface typeface = FontLoader.getThinExtendedFont(getApplicationContext());
        // When no font is loaded, the views keep the typeface from the layout, and null is passed
        // on to measureTextHeight.
        if (typeface != null) {
            day11Text.setTypeface(typeface);
            day12Text.setTypeface(typeface);
            day21Text.setTypeface(typeface);
            day22Text.setTypeface(typeface);
            monthText.setTypeface(typeface);
            weekText.setTypeface(typeface);
        }
        // This height is what DateLayoutListener receives as textHeight and uses to place weekText.
        int textHeight = TextMetrics.measureTextHeight(this.getResources().getDimension(R.dimen.day_text_size), typeface);
        // Real view sizes exist only after layout, so dateBox and weekText are adjusted in
        // DateLayoutListener rather than here.
        day11Text.getViewTreeObserver().addOnGlobalLayoutListener(new DateLayoutListener(this, textHeight));
        // This needs the views found above and a non-null currModel, which onPreInit sets only
        // when the host is a WallpaperDetailActivity.
        bindModel(currModel);
    }

    // Slides the date box and description back in, skipping the parts the share settings keep visible.
    void playShowDateAnimation(CompletionCallback callback) {
        // The slide distance is the wider of the two views plus padding. For example, widths 300
        // and 500 with a padding of 20 give a start offset of -520, fully left of the view.
        int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);

        float hoffset = -Math.max(descWidth, dateWidth);
        if (Math.max(descWidth, dateWidth) == 0) {
            hoffset = -screenWidth;
        }
        // Cancelling makes the old set's listener run its end steps, which resets isAnimating and
        // visibility before the new set starts.
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            ObjectAnimator dateBoxAnimator = ObjectAnimator.ofFloat(dateBox, "translationX", hoffset, 0);
            dateBoxAnimator.setDuration(longDuration);
            dateBoxAnimator.setInterpolator(new OvershootInterpolator(1.2f));
            animatorSet.play(dateBoxAnimator);
        }
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            ObjectAnimator descTextAnimator = ObjectAnimator.ofFloat(descText, "translationX", hoffset, 0);
            descTextAnimator.setInterpolator(new OvershootInterpolator(1.2f));
            descTextAnimator.setDuration(longDuration);
            // after(shortDuration) is a delay relative to the set's start, so the description
            // trails the date box by 100 ms.
            animatorSet.play(descTextAnimator).after(shortDuration);
        }
        SingleWallpaperFragment currFragment = getCurrImageFragment();
        // The mask fades in only when neither the date nor the description is kept, the same
        // condition under which onShowSubToolViews fades it out.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate() && !AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            ObjectAnimator currFragmentAnimator = currFragment != null && currFragment.getMaskImage() != null
                    ? ObjectAnimator.ofFloat(currFragment.getMaskImage(), "alpha", 0f, 1f) : null;
            animatorSet.play(currFragmentAnimator);
        }
        animatorSet.addListener(new ShowDateBySettingsAnimListener(this, currFragment, callback));
        animatorSet.start();
        // This is set after start(), so it overrides a GONE that a cancelled hide listener may
        // have just applied.
        contentBox.setVisibility(View.VISIBLE);
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the pull-down fraction to the seek of all seven text views and to setImgAlpha, which
     * is empty in this class.
     */
    public void onPullDownScrollTo(float percent) {
        descText.setSeek(percent);
        monthText.setSeek(percent);
        day11Text.setSeek(percent);
        day12Text.setSeek(percent);
        day21Text.setSeek(percent);
        day22Text.setSeek(percent);
        weekText.setSeek(percent);

        setImgAlpha(percent);
    }

    public void onHideSubToolViews(CompletionCallback callback) {
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }

        setSelected(false);

        animatorSet = new AnimatorSet();

        // rateY is the vertical scale that leaves room for two pic_version_height bars. For
        // example, screenHeight 1920 with a bar of 120 gives (1920 - 240) / 1920 = 0.875. Scaling
        // from rateY and 0.88 back to 1 reverses onShowSubToolViews.
        float rateY = (screenHeight - this.getResources().getDimensionPixelSize(R.dimen.pic_version_height) * 2) * 1.0f / screenHeight;
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.88f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", rateY, 1f);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY);
        scale.setInterpolator(new OvershootInterpolator(2f));
        scale.setDuration(500);

        // Both animators start together: the close button fades back in while the view springs to
        // full size.
        animatorSet.play(ObjectAnimator.ofFloat(closeImg, "alpha", 0f, 1f));
        animatorSet.play(scale);
        animatorSet.addListener(new EmptyAnimListener(WallpaperDetailDateView.this));
        animatorSet.start();

        // The callback runs straight after start(), not when the animation ends, unlike the date
        // show and hide methods.
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Takes the second character of the same string; a string shorter than two characters makes
     * substring throw.
     */
    private String getDayDigit2(WallpaperModel model) {
        String dayStr = DateUtils.getDayOfMonthPadded(model.getPubTime());
        return dayStr.substring(1, 2);
    }

    /**
     * Acts only when hasSourceBitmap is true and no animation is running. A second tap only
     * dismisses the toolbar and does not scale the view back here.
     */
    private void toggleSubToolViews() {
        SingleWallpaperFragment currFragment = getCurrImageFragment();
        if (currFragment != null && currFragment.hasSourceBitmap() && (animatorSet == null || !animatorSet.isRunning())) {
            if (subToolViews != null && subToolViews.isVisible()) {
                subToolViews.closeView();
            } else {
                // ClickHandlerRunnable opens the panel, so it is not opened here too; that runnable
                // would close it again.
                this.onShowSubToolViews(null);
                getZMHandler().postDelayed(new ClickHandlerRunnable(this), 700);
            }
        }
    }

    public SingleWallpaperFragment getCurrImageFragment() {
        return currImageFragment;
    }

    /**
     * Fixed at 0, and getImageList returns null. This view holds the single model currModel, and
     * setCurrItem ignores its argument.
     */
    public int getCurrItem() {
        return 0;
    }

    public WallpaperModel getCurrModel() {
        return currModel;
    }

    public List<WallpaperModel> getImageList() {
        return null;
    }

    /**
     * The month and weekday names use the full-name patterns "MMMM" and "EEEE" on the publish
     * time.
     */
    private String getMonthName(WallpaperModel model) {
        return DateUtils.formatDate(model.getPubTime(), "MMMM");
    }

    private String getWeekName(WallpaperModel model) {
        return DateUtils.formatDate(model.getPubTime(), "EEEE");
    }

    /**
     * Each digit is written to both of its views. descText gets the text WallpaperShareHelper
     * builds for the model.
     */
    private void bindModel(WallpaperModel model) {
        dayDigit1 = getDayDigit1(model);
        dayDigit2 = getDayDigit2(model);

        day11Text.setText(dayDigit1);
        day12Text.setText(dayDigit1);
        day21Text.setText(dayDigit2);
        day22Text.setText(dayDigit2);

        String weekName = getWeekName(model);
        String monthName = getMonthName(model);

        weekText.setText(weekName);
        monthText.setText(monthName);

        descText.setText(WallpaperShareHelper.getShareText(this.getApplicationContext(), model));
    }

    @Override
    protected void addContentViews() {
        // Inflating with a null parent drops any layout params on that layout's root, so addView
        // applies default params.
        this.addView(this.getLayoutInflater().inflate(R.layout.view_controller_single_for_wallpaper_detail, null));
    }

    @Override
    protected void initContentViews() {
        // Only the close image is found here; the date and description views are found in
        // bindDateViews.
        closeImg = (ImageView) findViewById(R.id.close_img);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // bindDateViews depends on currModel, which onPreInit already set.
        bindDateViews();
    }

    @Override
    protected void initWidgetActions() {
        closeImg.setOnClickListener(new CloseClickListener(this));
        // The sub-tool views open as soon as setup runs, without waiting for a tap.
        onWallpaperClick();
    }

    @Override
    public void hideDateWithDesc(boolean withTypeImage, CompletionCallback callback) {
        int dateBoxWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int descTextWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        // The same width rule as playShowDateAnimation, but the views move from 0 out to this
        // offset.
        float hoffset = -Math.max(descTextWidth, dateBoxWidth);

        if (Math.max(descTextWidth, dateBoxWidth) == 0) {
            hoffset = -screenWidth;
        }
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        ObjectAnimator dateBoxAnimator = null, descTextAnimator = null, currFragmentAnimator = null;
        // A view already out past -10 is not animated again, so a repeated hide does not snap it
        // back to 0 first.
        if (dateBox.getTranslationX() >= -10) {
            dateBoxAnimator = ObjectAnimator.ofFloat(dateBox, "translationX", 0, hoffset);
            // The views slide out over 200 ms, with the description 100 ms behind and the mask
            // fading alongside the date box. withTypeImage is not read.
            dateBoxAnimator.setDuration(shortDuration * 2);
            dateBoxAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (descText.getTranslationX() >= -10) {
            descTextAnimator = ObjectAnimator.ofFloat(descText, "translationX", 0, hoffset);
            descTextAnimator.setDuration(shortDuration * 2);
            descTextAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        SingleWallpaperFragment currFragment = getCurrImageFragment();
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragmentAnimator = ObjectAnimator.ofFloat(currFragment.getMaskImage(), "alpha", 1f, 0f);
        }
        if (dateBoxAnimator != null)
            animatorSet.play(dateBoxAnimator);
        if (descTextAnimator != null)
            animatorSet.play(descTextAnimator).after(shortDuration);
        if (currFragmentAnimator != null)
            animatorSet.play(currFragmentAnimator);
        animatorSet.addListener(new HideDateAnimListener(this, currFragment, callback));
        animatorSet.start();
    }

    @Override
    protected void onPreInit(Object... params) {
        super.onPreInit(params);
        // The value 3 is also what onSharePreviewClickEvent checks for in a ValueEvent.
        setCurrImageType(3);
        if (getActivity() != null && getActivity() instanceof WallpaperDetailActivity) {
            // For any other host activity, currModel stays null.
            currModel = ((WallpaperDetailActivity) getActivity()).getDetailWallpaper();
        }
    }

    public void onShowSubToolViews(CompletionCallback callback) {
        animatorSet = new AnimatorSet();

        setSelected(true);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.88f);
        // This uses the same rateY formula as onHideSubToolViews, but with a stronger overshoot of
        // 3.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, (screenHeight - getResources().getDimensionPixelSize(R.dimen.pic_version_height) * 2) * 1.0f / screenHeight);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(WallpaperDetailDateView.this, pvhX, pvhY);
        scale.setInterpolator(new OvershootInterpolator(3f));
        scale.setDuration(500);

        ObjectAnimator dateBoxAnimator = null, descTextAnimator = null, currFragmentAnimator = null;
        // Views the settings keep for sharing stay in place. The others slide left over 300 ms,
        // with the description 100 ms after the date box.
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);

            float hoffset = -Math.max(dateWidth, descWidth);
            if (Math.max(dateWidth, descWidth) == 0) {
                hoffset = -screenWidth;
            }
            dateBoxAnimator = ObjectAnimator.ofFloat(dateBox, "translationX", 0, hoffset);
            dateBoxAnimator.setDuration(mediumDuration);
            dateBoxAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(dateBoxAnimator);
        }
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
            int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);

            float hoffset = -Math.max(dateWidth, descWidth);

            if (Math.max(dateWidth, descWidth) == 0) {
                hoffset = -screenWidth;
            }
            descTextAnimator = ObjectAnimator.ofFloat(descText, "translationX", 0, hoffset);
            descTextAnimator.setDuration(mediumDuration);
            descTextAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(descTextAnimator).after(shortDuration);
        } else if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate()) {
            descTextAnimator = ObjectAnimator.ofFloat(descText, "translationY", 0, -descOffsetY);
            descTextAnimator.setDuration(longDuration);
            descTextAnimator.setInterpolator(new OvershootInterpolator(3f));
            animatorSet.play(descTextAnimator);
        }
        if (!AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDate() && !AppSettings.getInstance(getApplicationContext()).isShareOrDownloadPicWithDesc()) {
            SingleWallpaperFragment currFragment = getCurrImageFragment();
            if (currFragment != null && currFragment.getMaskImage() != null) {
                currFragmentAnimator = ObjectAnimator.ofFloat(currFragment.getMaskImage(), "alpha", 1f, 0f);
            }
            if (currFragmentAnimator != null)
                animatorSet.play(currFragmentAnimator);
        }

        // The close button fades at once, while the shrink waits 350 ms. The callback is handed to
        // ViewHideAnimListener rather than being run here.
        animatorSet.play(ObjectAnimator.ofFloat(closeImg, "alpha", 1f, 0f));
        animatorSet.play(scale).after(350);
        animatorSet.addListener(new ViewHideAnimListener(WallpaperDetailDateView.this, callback));
        animatorSet.start();
    }

    @Subscribe
    public void onSharePreviewClickEvent(ValueEvent e) {
        // The event is acted on only when animatorSet is idle; toggleSubToolViews checks this
        // again before acting.
        if (e != null && e.getValue() == 3) {
            if (animatorSet == null || !animatorSet.isRunning()) {
                toggleSubToolViews();
            }
        }
    }

    @Override
    public void onShowDateViews(boolean withTypeImage, CompletionCallback callback) {
        int dateWidth = dateBox.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);
        int descWidth = descText.getWidth() + getResources().getDimensionPixelSize(R.dimen.single_pic_padding);

        float hoffset = -Math.max(dateWidth, descWidth);


        if (Math.max(dateWidth, descWidth) == 0) {
            hoffset = -screenWidth;
        }
        if (isAnimating && animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        // Both views slide in from the same hoffset over 600 ms with an overshoot of 1.2.
        ObjectAnimator dateBoxAnimator = ObjectAnimator.ofFloat(dateBox, "translationX", hoffset, 0), descTextAnimator = ObjectAnimator.ofFloat(descText, "translationX", hoffset, 0);
        ObjectAnimator descTextYAnimator = null, currFragmentAnimator = null;
        // This reverses only the upward shift from onShowSubToolViews. It starts from
        // -descOffsetY, so it assumes descOffsetY has not changed since then.
        if (descText.getTranslationY() < 0) {
            descTextYAnimator = ObjectAnimator.ofFloat(descText, "translationY", -descOffsetY, 0);
            descTextYAnimator.setDuration(longDuration);
            descTextYAnimator.setInterpolator(new OvershootInterpolator(2.5f));
            animatorSet.play(descTextYAnimator);
        }
        SingleWallpaperFragment currFragment = getCurrImageFragment();
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragmentAnimator = ObjectAnimator.ofFloat(currFragment.getMaskImage(), "alpha", 0f, 1f);
        }
        dateBoxAnimator.setDuration(longDuration);
        descTextAnimator.setDuration(longDuration);
        dateBoxAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        descTextAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        // With a mask, it fades in together with the date box; without one, only the date box
        // plays. The description always follows 100 ms later.
        if (currFragmentAnimator != null)
            animatorSet.playTogether(dateBoxAnimator, currFragmentAnimator);
        else
            animatorSet.play(dateBoxAnimator);

        animatorSet.play(descTextAnimator).after(shortDuration);
        animatorSet.addListener(new ShowDateWithDescAnimListener(this, currFragment, callback));
        animatorSet.start();
        // As in playShowDateAnimation, this is set after start() to undo a GONE from a cancelled
        // hide listener.
        contentBox.setVisibility(View.VISIBLE);
        if (currFragment != null && currFragment.getMaskImage() != null) {
            currFragment.getMaskImage().setVisibility(View.VISIBLE);
        }
    }

    public void onWallpaperClick() {
        // Nothing happens until bindDateViews has created the fragment. Once it exists, the share
        // views are filled with the current model and type, the view shrinks into sub-tool mode,
        // and ClickStatsRunnable is posted for 700 ms later.
        if (getCurrImageFragment() != null) {
            if (subToolViews != null) {
                subToolViews.showShareViews(null, getCurrModel(), getCurrImageType(), null);
            }
            this.onShowSubToolViews(null);
            getZMHandler().postDelayed(new ClickStatsRunnable(this), 700);
        }
    }

    /**
     * setCurrItem, setImgAlpha, showBlurImg and hideBlurImg have empty bodies in this class, so
     * calls to them change nothing.
     */
    public void setCurrItem(int position) {

    }

    public void setImgAlpha(float percent) {
    }

    public void showBlurImg() {

    }

    public void hideBlurImg() {

    }
}

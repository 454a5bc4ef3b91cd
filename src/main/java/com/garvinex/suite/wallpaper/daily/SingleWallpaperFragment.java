/*
 * Shows one wallpaper in a horizontally scrolling sensor view, with a front image for the loaded
 * bitmap and a back image that receives blurBitmap through a cross-fade or a slide.
 * createContentView sizes both images, posts a centering scroll and queues DelayedLoadTask on a
 * single-thread executor. That task posts LoadImageTask, loadImage asks the image loader,
 * ImageLoadCallback passes the result to BitmapCheckThread, and the handler finally runs
 * showBitmap. The destroyed flag is checked along this path so that late results are recycled
 * instead of shown, and recycleBitmaps frees both bitmaps held here.
 */
package com.garvinex.suite.wallpaper.daily;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.activity.WallpaperActivity;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.download.WallpaperImageLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.view.sensor.SensorViewController;
import com.garvinex.suite.wallpaper.view.widget.AlphaImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleWallpaperFragment extends WallpaperImageFragment {

    /**
     * frontImage shows sourceBitmap. backImage shows blurBitmap, or sourceBitmap until blurBitmap
     * arrives, and its tag records whether the blur request was made.
     */
    AlphaImageView frontImage;
    AlphaImageView backImage;
    /**
     * Both bitmaps can be recycled by recycleBitmaps, so readers check isRecycled before use, as
     * hasSourceBitmap does.
     */
    Bitmap sourceBitmap;
    Bitmap blurBitmap;

    private SensorViewController sensorView;
    private View rootView;
    private ImageView maskImage;

    ProgressBar progressBar;
    TextView failText;
    /**
     * Set by loadImage when the disk-cache file already passes isValidFile; BitmapCheckThread then
     * skips its own checks.
     */
    boolean fileValid;

    /**
     * Created with the fragment, so it posts to the thread that constructed the fragment; the
     * background tasks use it to get back to that thread.
     */
    Handler handler = new Handler();
    /**
     * One thread, so delayed loads run one at a time. It is shut down in onDestroy, after which
     * startDelayedLoad queues nothing.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Last mode passed to onSensorScroll.
     */
    private ScrollMode scrollMode = ScrollMode.NONE;

    public static SingleWallpaperFragment newInstance(int position, WallpaperModel model, int imageType) {
        SingleWallpaperFragment fragment = new SingleWallpaperFragment();
        Bundle args = new Bundle();
        args.putSerializable("mWallpaper", model);
        args.putInt("position", position);
        args.putInt("curr_image_type", imageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns "" instead of throwing when the fragment is detached or has no context, so late
     * callbacks can still set text.
     */
    String getStringSafe(int id) {
        String str = "";
        if ( !isDetachedFromActivity() && getAppContext() != null ) {
            str = getAppContext().getString(id);
        }
        return str;
    }

    /**
     * Runs on the UI thread. After onDestroy it only takes ownership of bitmap so that it gets
     * recycled. A null or recycled bitmap shows the load-failure text instead.
     */
    void showBitmap(Bitmap bitmap) {
        if ( isDestroyed() ) {
            sourceBitmap = bitmap;
            recycleBitmaps();
            return;
        }

        progressBar.setVisibility(View.GONE);
        failText.setVisibility(View.GONE);
        sourceBitmap = bitmap;
        // The fade-in starts on frontImage before the bitmap is checked, so the failure state
        // fades in too.
        Animation fade = AnimationUtils.loadAnimation(getAppContext(), android.R.anim.fade_in);
        fade.setDuration(300);
        frontImage.startAnimation(fade);
        if ( bitmap == null || bitmap.isRecycled() ) {
            frontImage.setImageBitmap(null);
            failText.setText(getStringSafe(R.string.wallpaper_load_fail));
            showLoadFailure();
            return;
        }

        if ( isDestroyed() ) {
            frontImage.setImageBitmap(null);
            failText.setText(getStringSafe(R.string.wallpaper_load_fail));
            showLoadFailure();
            return;
        }

        frontImage.setImageBitmap(bitmap);
        // The move to the back image starts on its own only on the current tab and only while no
        // usable blurBitmap exists; other pages wait for setSlideProgress or animateToBlur.
        if ( getActivity() != null && getActivity() instanceof WallpaperActivity
                && ((WallpaperActivity) getActivity()).isCurrentTab(position)
                && (blurBitmap == null || blurBitmap.isRecycled()) ) {
            animateToBlur(true);
        }
    }

    /**
     * True when either axis moved more than touchSlop: with touchSlop 8, a move of (5, 9) counts
     * and (8, 8) does not.
     */
    boolean isTouchMoved(Point p1, Point p2) {
        return Math.abs(p1.x - p2.x) > touchSlop || Math.abs(p1.y - p2.y) > touchSlop;
    }

    /**
     * Only views that are VISIBLE get the new alpha, so a hidden progress bar or fail text keeps
     * its old alpha until it is shown.
     */
    private void setContentAlpha(float seek) {
        if ( failText.getVisibility() == View.VISIBLE ) {
            failText.setAlpha(seek);
        }
        if ( progressBar.getVisibility() == View.VISIBLE ) {
            progressBar.setAlpha(seek);
        }
    }

    /**
     * Returns early once destroyed or while imageLoader is unset. After the executor is shut down
     * the progress bar is still shown, but no load is queued.
     */
    private void startDelayedLoad() {
        if (isDestroyed()) return;
        if (imageLoader == null) return;
        progressBar.setVisibility(View.VISIBLE);
        if ( !executor.isShutdown() ) {
            executor.execute(new DelayedLoadTask(this));
        }
    }

    /**
     * Records fileValid before the load starts, and BitmapCheckThread skips its file check when it
     * is set. An exception here leaves fileValid unchanged, and the load still starts.
     */
    final void loadImage() {
        try {
            String path = ImageLoader.getInstance().getDiskCache().get(imageUrl).getAbsolutePath();
            fileValid = StorageUtils.isValidFile(path);
        } catch (Exception e) { }
        // A new ImageLoadCallback is made for each call, and the result goes through it to
        // BitmapCheckThread.
        imageLoader.loadImage(imageUrl, displayOptions, new ImageLoadCallback(this));
    }

    /**
     * Scrolls to half of extraWidth, truncated: 301 gives 150. Nothing happens when extraWidth is
     * zero or negative.
     */
    final void scrollToCenter() {
        if ( extraWidth > 0 ) {
            int x = (int) (extraWidth / 2f);
            sensorView.sensorScrollTo(x);
        }
    }

    /**
     * On the current tab the text becomes fully transparent, on any other tab fully opaque;
     * outside a WallpaperActivity its alpha is left as it was. The text is made VISIBLE in every
     * case.
     */
    final void showLoadFailure() {
        if (getActivity() != null && getActivity() instanceof WallpaperActivity) {
            if (((WallpaperActivity) getActivity()).isCurrentTab(position)) {
                failText.setAlpha(0f);
            } else {
                failText.setAlpha(1f);
            }
        }
        failText.setVisibility(View.VISIBLE);
    }

    /**
     * Both views drop their bitmaps before the bitmaps are recycled, since drawing a recycled
     * bitmap throws. Null or already recycled bitmaps are skipped, and recycled fields are set to
     * null, so a second call does nothing.
     */
    final void recycleBitmaps() {
        if (isReleased()) return;
        frontImage.setImageBitmap(null);
        backImage.setImageBitmap(null);
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    // Always false.
    private boolean isReleased() {
        if ( position != 0 && position == 1 ) {
        }
        return false;
    }

    /**
     * Reads destroyed, which onDestroy sets to true.
     */
    final boolean isDestroyed() {
        if (isReleased()) return false;
        return destroyed;
    }

    /**
     * True when there is no activity or the fragment is not added; background callbacks check this
     * before touching views or resources.
     */
    final boolean isDetachedFromActivity() {
        return (getActivity() == null || !isAdded());
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_single_home, container, false);
        sensorView = (SensorViewController) rootView.findViewById(R.id.horizontal_scrollView);

        // Both images get width imageWidth and full height. frontImage starts at seek 1 and
        // backImage at seek 0, tagged "none", so the first blur request from setSlideProgress or
        // animateToBlur goes through.
        frontImage = (AlphaImageView) rootView.findViewById(R.id.content_img);
        frontImage.setSeek(1f);
        ViewGroup.LayoutParams lp = frontImage.getLayoutParams();
        if(lp == null) {
            lp = new ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            frontImage.setLayoutParams(lp);
        } else {
            lp.width = imageWidth;
        }
        frontImage.requestLayout();

        backImage = (AlphaImageView) rootView.findViewById(R.id.content_img2);
        backImage.setSeek(0f);
        backImage.setTag("none");
        lp = backImage.getLayoutParams();
        if(lp == null) {
            lp = new ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            backImage.setLayoutParams(lp);
        } else {
            lp.width = imageWidth;
        }
        backImage.requestLayout();

        sensorView.updateData(imageWidth, extraWidth, 0);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        maskImage = (ImageView)rootView.findViewById(R.id.pic_mask_img);
        if(imageType == 0 || imageType == 3) {
            maskImage.setVisibility(View.VISIBLE);
        } else {
            maskImage.setVisibility(View.INVISIBLE);
        }
        failText = (TextView) rootView.findViewById(R.id.img_fail_text);
        failText.setVisibility(View.GONE);

        // Both calls return at once, so the view is returned before any image is loaded.
        handler.postDelayed(new ScrollToCenterTask(this), 30);
        startDelayedLoad();

        return rootView;
    }

    /**
     * seek is capped at 1, but negative values pass through. As seek grows, the front image hides
     * and the back one shows, while the progress and fail views take alpha 1 - seek: seek 0.4
     * gives 0.6.
     */
    public void setSlideProgress(float seek) {
        if ( seek > 1.0f ) {
            seek = 1.0f;
        }
        frontImage.setHideSeek(1.0f - seek, 0f);
        backImage.setShowSeek(seek, 0.5f);

        setContentAlpha(1.0f - seek);
        if ( seek >= 0.1f && sourceBitmap != null && !sourceBitmap.isRecycled() ) {
            // From seek 0.1 on, with a usable sourceBitmap, the first call tags backImage "blur",
            // shows sourceBitmap there when no blurBitmap is ready, and requests the blurred
            // bitmap; the tag stops later calls from requesting it again.
            if (!backImage.getTag().equals("blur")) {
                backImage.setTag("blur");
                if (blurBitmap == null || blurBitmap.isRecycled())
                    backImage.setImageBitmap(sourceBitmap);
                WallpaperImageLoader.getInstance(getAppContext()).loadImage(imageUrl, new BlurLoadCallback(this));
            }
        }
    }

    /**
     * Ignored before createContentView sets sensorView. NONE stops any scroll in progress; any
     * other mode scrolls by offset.
     */
    public void onSensorScroll(float offset, ScrollMode mode) {
        if ( sensorView != null ) {
            scrollMode = mode;
            if ( scrollMode == ScrollMode.NONE ) {
                sensorView.forceFinished();
            } else {
                sensorView.scrollBySenser(offset);
            }
        }
    }

    /**
     * With fromVisible true and a usable sourceBitmap, cross-fades from front to back over 300 ms;
     * otherwise it cross-fades back to the front. Content views go to alpha 0 whenever fromVisible
     * is true, even when sourceBitmap is null or recycled and the fade returns to the front.
     */
    public void animateToBlur(boolean fromVisible) {
        if ( fromVisible ) {
            setContentAlpha(0f);
        } else {
            setContentAlpha(1.0f);
        }

        final Bitmap bitmap = sourceBitmap;
        if ( fromVisible && bitmap != null && !bitmap.isRecycled() ) {
            AnimatorSet fadeSet = new AnimatorSet();
            fadeSet.play(ObjectAnimator.ofFloat(frontImage, "alpha", 1f, 0f));
            fadeSet.play(ObjectAnimator.ofFloat(backImage, "alpha", 0f, 1f));
            fadeSet.setDuration(300);
            // The end listener sets the seek values to match the final alphas.
            fadeSet.addListener(new BackFadeEndListener(this));
            fadeSet.start();

            // The "blur" tag is shared with setSlideProgress, so whichever of the two runs first
            // makes the single request.
            if (!backImage.getTag().equals("blur")) {
                backImage.setTag("blur");
                if (blurBitmap == null || blurBitmap.isRecycled())
                    backImage.setImageBitmap(bitmap);
                WallpaperImageLoader.getInstance(getAppContext()).loadImage(imageUrl, new BlurRefreshCallback(this));
            }

        } else {
            AnimatorSet fadeSet = new AnimatorSet();
            fadeSet.play(ObjectAnimator.ofFloat(frontImage, "alpha", 0f, 1f));
            fadeSet.play(ObjectAnimator.ofFloat(backImage, "alpha", 1f, 0f));
            fadeSet.setDuration(300);
            fadeSet.addListener(new FrontFadeEndListener(this));
            fadeSet.start();
        }
    }

    @Override
    protected void prepareView() {
        super.prepareView();
    }

    @Override
    protected void onContentViewCreated() {
        // All three listeners share touchMoved on this fragment: the touch listener sets it for
        // each gesture before the click listener reads it.
        rootView.setOnTouchListener(new ScrollTouchListener(this));
        rootView.setOnClickListener(new WallpaperClickListener(this));
        rootView.setOnLongClickListener(new WallpaperLongClickListener(this));
    }

    /**
     * May return null or a recycled bitmap; hasSourceBitmap checks both.
     */
    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public boolean hasSourceBitmap() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) return false;
        return true;
    }

    public ImageView getMaskImage() {
        return maskImage;
    }

    /**
     * Looks up the disk-cache entry for imageUrl without checking the file.
     */
    public File getImageFile() {
        return ImageLoader.getInstance().getDiskCache().get(imageUrl);
    }

    /**
     * Converts the sensor view's scroll offset into source-bitmap pixels, truncated: scrollX 200,
     * bitmap width 2160 and imageWidth 1440 give 300. sourceBitmap must be non-null.
     */
    public int getScrollProgress() {
        return (int) ((sensorView.getScrollX() * sourceBitmap.getWidth() * 1.0) / imageWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * destroyed is set before recycling, so callbacks that arrive later see isDestroyed() and recycle
     * their bitmap instead of showing it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;
        recycleBitmaps();
        // shutdown lets an already queued DelayedLoadTask run but accepts no new tasks;
        // startDelayedLoad checks isShutdown before queuing.
        try {
            if ( executor != null ) {
                executor.shutdown();
            }
        } catch ( Throwable e ) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking and bus registration follow onResume and onPause, so bus events reach this
        // fragment only while it is resumed. The catch absorbs an exception from unregister.
        MobclickAgent.onPageEnd("SingleFragment");
        try {
            BusProvider.getBus().unregister(this);
        } catch ( Exception e ) { }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SingleFragment");
        BusProvider.getBus().register(this);
    }
}

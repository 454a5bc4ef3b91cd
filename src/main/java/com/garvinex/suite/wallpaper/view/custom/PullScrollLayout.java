/*
 * Lets the content be dragged up to reveal a footer prompt. Releasing far enough requests setting
 * the wallpaper, and the content then springs back to rest. The footer and placeholder are sized
 * from values that initData sets, so initData must run before initViews. onInterceptTouchEvent
 * claims a gesture once it becomes mostly vertical beyond the touch slop. onTouchEvent then moves
 * scrollY with damping and clamps, and on release starts a Scroller that computeScroll applies
 * frame by frame. Both touch methods share downX, lastY, startY, the velocity tracker,
 * pullDirection and the armed flag, and each release resets them.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.analytics.Analytics;
import com.garvinex.suite.wallpaper.international.R;

/**
 * Subclasses supply content through the two abstract hooks; the placeholder and footer are added
 * only when isHasHeader or isHasFooter return true.
 */
public abstract class PullScrollLayout extends BaseBusFrameLayout implements DateViewsListener {
    /** 正向滑动 */
    protected boolean isScrollingDown = true;
    /** 下拉是否已触发 */
    protected boolean isPullArmed = false;
    public PullScrollLayout(android.support.v4.app.FragmentActivity context, Object... args) {
        super(context, args);
    }

    protected int screenHeight;
    /**
     * Screen width, used as the width of the placeholder and footer params when the inflated views
     * carry none.
     */
    protected int contentWidth;
    /**
     * Gates scrollTo and smoothScrollTo, so when it is false neither drags nor settles move the
     * content; initData sets it true.
     */
    protected boolean canPullUp;
    protected int currImageType;

    /**
     * Footer相关
     */
    protected View footerView;
    protected TextView footerText;
    protected int footerHeight;
    /**
     * Release threshold in scrollY, 1.3 × footerHeight; a 100 px footer gives 130.
     */
    protected int triggerDistance;

    protected int headerHeight;
    /**
     * Upper clamp for scrollY while dragging, 4 × footerHeight; a 100 px footer gives 400.
     */
    protected int maxPullDistance;

    /**
     * Footer布局参数
     */
    protected FrameLayout.LayoutParams footerLayoutParams;

    /**
     * Reset to false on each ACTION_DOWN and set back to true once a move is more vertical than
     * horizontal and beyond touchSlop.
     */
    protected boolean isIntercepting = true;// 是否要拦截事件的标志
    /**
     * Pointer whose X velocity decides the pull-down load result on release.
     */
    protected int pointerId;
    protected float downX;
    /**
     * Y of the previous handled move; each move's deltaY is lastY minus the current Y.
     */
    protected float lastY;
    /**
     * Y at ACTION_DOWN, used for the 10 px arming test and for the distance passed to
     * onPullDownMove.
     */
    protected float startY;
    protected int touchSlop;// 系统认为开始滑动的最小距离，单位为像素
    protected int maxFlingVelocity;
    /**
     * Obtained lazily by either touch method, fed every event, and recycled and nulled on release.
     */
    protected VelocityTracker velocityTracker;
    protected final boolean isHeaderEnabled = false;// 是否启用Header
    protected final boolean isFooterEnabled = true;// 是否启用Footer

    /**
     * Set from the sign of scrollY during moves and used to keep a drag on one side of 0.
     */
    protected PullDirection pullDirection = PullDirection.NONE;

    /**
     * Computes settle positions that computeScroll applies.
     */
    protected Scroller scroller;

    /**
     * Listeners and the panel are only stored here; each setter below replaces the previous one,
     * and null is checked before every call made in this class.
     */
    protected OnPullDownListener pullDownListener;

    protected OnDispatchTouchListener onDispatchTouchListener;

    protected OnImageClickListener imageClickListener;

    protected OnGridClickListener gridClickListener;

    protected OnInterceptorListener interceptorListener;

    // 设置壁纸回调
    protected OnSetWallpaperListener setWallpaperListener;

    // Sub-tool panel shown after a tap; handed in by the activity that owns it.
    protected SharePanelView subToolViews;

    // =========================== override start ============================
    /**
     * 绘制组件
     */
    @Override
    protected void initViews() {
        // Content is added and set up before the placeholder and footer, so those two are later
        // children and draw above it in the FrameLayout.
        screenHeight = ScreenUtils.getScreenHeight(
                getApplicationContext());
        addContentViews();

        initContentViews();
        initHeaderViews();
        initFooterViews();
    }

    /**
     * 初始化内容视图
     */
    protected abstract void initContentViews();

    /**
     * 添加内容视图
     */
    protected abstract void addContentViews();

    /**
     * 初始化Footer
     */
    protected void initFooterViews() {
        // Inflating without a parent usually leaves layout params unset, so new params are built
        // at contentWidth × footerHeight.
        footerView = getLayoutInflater()
                .inflate(R.layout.view_controller_single_footer, null);
        footerText = (TextView) footerView
                .findViewById(R.id.preview_text);

        footerLayoutParams = (FrameLayout.LayoutParams) footerView.getLayoutParams();
        if (footerLayoutParams == null) {
            footerLayoutParams = new FrameLayout.LayoutParams(contentWidth, footerHeight);
        }
        footerLayoutParams.height = footerHeight;
        // A negative bottom margin equal to the height parks the footer just below the bottom
        // edge, so only a positive scrollY brings it into view.
        footerLayoutParams.bottomMargin = -footerLayoutParams.height;
        footerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (isHasFooter()) {
            addView(footerView, footerLayoutParams);
        }
    }

    /**
     * 占位view
     */
    protected void initHeaderViews() {
        // Uses the footer layout as a placeholder above the top edge through a negative top
        // margin; isHasHeader returns false here, so it is added only if a subclass overrides
        // that.
        View placeholderView = getLayoutInflater()
                .inflate(R.layout.view_controller_single_footer, null);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) placeholderView
                .getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(contentWidth, headerHeight);
        }
        layoutParams.height = headerHeight;
        layoutParams.topMargin = -layoutParams.height;
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (isHasHeader()) {
            addView(placeholderView, layoutParams);
        }
    }

    /**
     * Sets up the scroller, slop, fling cap and sizes that initViews and the touch methods read.
     */
    @Override
    protected void initData() {
        // 滑动组件相关
        scroller = new Scroller(getApplicationContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        contentWidth = ScreenUtils.getScreenWidth(
                getApplicationContext());
        // The placeholder and the footer share one dimension resource, so headerHeight equals
        // footerHeight.
        headerHeight = getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.preview_footer_height);// placeholder view
        footerHeight = getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.preview_footer_height);
        maxPullDistance = (int) (footerHeight * 4.0f);
        triggerDistance = (int) (footerHeight * 1.3f);
        canPullUp = true;
    }

    /**
     * 是否在滚动到顶部时把下拉交给回调处理，默认不处理
     */
    protected boolean canPullUpOrDown() {
        // Default false: an armed downward pull at scrollY 0 is never handed to pullDownListener
        // unless a subclass overrides this.
        return false;
    }

    /**
     * 在这个时候处理是否要拦截点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base result is ignored, and the return value alone decides whether later events come
        // to onTouchEvent. Events are fed to the velocity tracker here too, so the early part of
        // an intercepted gesture counts toward the release velocity.
        super.onInterceptTouchEvent(ev);
        float currX = ev.getX();
        float currY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = currX;
                lastY = currY;
                isIntercepting = false;
                // Records the pointer of this action for the X velocity read on release.
                pointerId = android.support.v4.view.MotionEventCompat.getPointerId(ev, android.support.v4.view.MotionEventCompat.getActionIndex(ev));
                startY = currY;
                if(pullDownListener != null) {
                    pullDownListener.onPullDownCancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A gesture that was never claimed ends here without reaching onTouchEvent, so the
                // pull is cancelled from this method.
                if(!isIntercepting && pullDownListener != null) {
                    pullDownListener.onPullDownCancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // X is measured from the down point, but Y from lastY, which advances only when
                // the gesture is claimed. Example: with a slop of 16, moving 3 px across and 20 px
                // down claims it.
                float xMoveDis = currX - downX;
                float yMoveDis = currY - lastY;
                float absXMoveDis = Math.abs(xMoveDis);
                float absYMoveDis = Math.abs(yMoveDis);
                if(absYMoveDis > absXMoveDis) {
                    if(absYMoveDis > touchSlop) {
                        isIntercepting = true;
                        lastY = currY;
                    }
                }

                break;
        }

        if(velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        return isIntercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The method returns whatever the base class reports, whatever the scroll handling below
        // did.
        boolean consume = super.onTouchEvent(ev);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        float currX = ev.getX();
        float currY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running settle, so the drag continues from where the
                // content is now.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = currX;
                lastY = currY;

                pointerId = android.support.v4.view.MotionEventCompat.getPointerId(ev, android.support.v4.view.MotionEventCompat.getActionIndex(ev));
                startY = currY;
                break;
            // A second finger lifting runs the same release path as the gesture ending.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Never null here, because the top of this method obtained it.
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocities are in px per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialXVelocity = (int) android.support.v4.view.VelocityTrackerCompat.getXVelocity(velocityTracker,
                        pointerId);
                int initialYVelocity = (int) velocityTracker.getYVelocity();

                int currScrollY = getScrollY();
                int dy = 0;
                if (currScrollY < 0) {
                    if (currScrollY > -(headerHeight - 5)
                            && initialYVelocity <= 600) {
                        if (currScrollY > -headerHeight
                                || initialYVelocity < -600) {
                            dy = -currScrollY;
                        }
                    } else {
                        dy = -headerHeight - currScrollY;
                    }
                } else {
                    // dy is relative, so minus the current scrollY settles the content back to 0.
                    dy = -currScrollY;

                    // A release at or beyond triggerDistance requests the wallpaper. If
                    // canSetWallpaper is true, the request is posted 300 ms later, the same length
                    // as the settle; otherwise onSetWallpaper runs at once. Without a listener the
                    // release only settles.
                    if(currScrollY >= triggerDistance && setWallpaperListener != null) {
                        if(setWallpaperListener.canSetWallpaper()) {
                            getZMHandler().postDelayed(new SetWallpaperRunnable(PullScrollLayout.this), 300);
                            smoothScrollTo(dy, 300);
                        } else {
                            setWallpaperListener.onSetWallpaper();
                            Analytics.sendEvent(getApplicationContext(),
                                    "WallpaperSetWallpaper");

                            // The short-animation setting picks a 400 or 800 ms settle after an
                            // immediate wallpaper request.
                            if(ScreenUtils.useShortAnimation()) {
                                smoothScrollTo(dy, 400);
                            } else {
                                smoothScrollTo(dy, 800);
                            }
                        }
                    } else {
                        if(ScreenUtils.useShortAnimation()) {
                            smoothScrollTo(dy, 200);
                        } else {
                            smoothScrollTo(dy, 500);
                        }
                    }

                    // The footer is stretched only when the drag passed footerHeight, so only then
                    // is a reset posted, 800 ms later, matching the longest settle.
                    if(currScrollY >= footerHeight) {
                        getZMHandler().postDelayed(new ResetFooterRunnable(PullScrollLayout.this), 800);
                    }
                }
                // Drawing caches enabled during moves are turned off once the finger lifts.
                clearChildrenCache();

                // 下拉后手指释放
                if(isPullArmed && (getScrollY() == 0) && canPullUpOrDown()) {
                    if(pullDownListener != null) {
                        pullDownListener.onPullDownRelease();
                        if(Math.abs(initialXVelocity) > 600) {
                            pullDownListener.onPullDownLoad(true, isScrollingDown);
                        } else {
                            pullDownListener.onPullDownLoad(false, false);
                        }
                    }
                }

                // A release on the footer side also notifies the pull listener of a cancel.
                if (pullDirection == PullDirection.FOOTER) {
                    if(pullDownListener != null) {
                        pullDownListener.onPullDownCancel();
                    }
                }
                // Clears the per-gesture state so the next ACTION_DOWN starts fresh.
                pullDirection = PullDirection.NONE;

                isPullArmed = false;
                isScrollingDown = false;
                // 回收内容
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                /** 滑动过程中 */
                enableChildrenCache();
                // Positive deltaY means the finger moved up, which raises scrollY toward the
                // footer.
                float deltaY = lastY - currY;

                // A finger moving down gives deltaY of 0 or less and sets isScrollingDown.
                if(deltaY > 0) {
                    isScrollingDown = false;
                } else {
                    isScrollingDown = true;
                }
                lastY = currY;


                float scrollY = getScrollY();
                float newScrollY = 1.0f * deltaY + scrollY;

                // Damping applies only above 0 and stiffens with distance. With a 100 px footer
                // and deltaY 20: from 50 the result is 60, from 150 it is 158, and from 250 it is
                // 256. At exactly 0 the full delta applies.
                if(scrollY > 0) {
                    // 判断拉动程度
                    if(getScrollY() <= 1.2f * footerHeight) {
                        newScrollY = 0.5f * deltaY + scrollY;
                    } else if(getScrollY() <= 2.0f * footerHeight) {
                        newScrollY = 0.4f * deltaY + scrollY;
                    } else {
                        newScrollY = 0.3f * deltaY + scrollY;
                    }
                }

                // The clamps keep one move from crossing 0, limit the header side to
                // -headerHeight, and limit the footer side to maxPullDistance.
                if (scrollY < 0) {
                    float maxCanPullDownMaxDis = -headerHeight;
                    if (newScrollY > 0) {
                        newScrollY = 0;
                    } else if (newScrollY < maxCanPullDownMaxDis) {
                        newScrollY = maxCanPullDownMaxDis;
                    }
                } else if (scrollY > 0) {
                    float maxCanPullUpMaxDis = maxPullDistance;
                    if (newScrollY < 0) {
                        newScrollY = 0;
                    } else if (newScrollY > maxCanPullUpMaxDis) {
                        newScrollY = maxCanPullUpMaxDis;
                    }
                    // Past footerHeight, the footer grows to the pulled distance so no gap shows
                    // below the content, and its margin stays at minus its height.
                    if(newScrollY > footerHeight) {
                        footerLayoutParams.height = (int) newScrollY;
                        footerLayoutParams.bottomMargin = -footerLayoutParams.height;
                        footerView.requestLayout();
                    }

                    // The prompt switches to the release text just above triggerDistance; the
                    // release test itself uses at or above.
                    if(newScrollY > triggerDistance) {
                        footerText.setText(getApplicationContext().getResources()
                                .getString(R.string.pull_up_release));
                    } else {
                        footerText.setText(getApplicationContext().getResources()
                                .getString(R.string.pull_up));
                    }
                }

                // Uses the side set by earlier moves, so a drag that started on the footer side
                // stops at 0 instead of crossing into the header side.
                switch (pullDirection) {
                    case HEADER:
                        newScrollY = newScrollY > 0 ? 0 : newScrollY;
                        break;
                    case FOOTER:
                        newScrollY = newScrollY < 0 ? 0 : newScrollY;
                        break;
                }

                // Updated from the scroll before this move's scrollTo, so the side the next move
                // sees lags by one event.
                if (getScrollY() < 0) {
                    pullDirection = PullDirection.HEADER;
                }
                if (getScrollY() > 0) {
                    pullDirection = PullDirection.FOOTER;
                }

                // Arms once the content is at 0 and the finger has moved more than 10 px below its
                // down point. It stays armed until release.
                if((getScrollY() == 0) &&
                        (currY - startY > 10.0f) &&
                        !isPullArmed) {
                    isPullArmed = true;
                }

                // Without a header, a downward drag starting at 0 leaves the content at 0; the
                // next check does the same for upward drags when there is no footer.
                if (deltaY < 0 && getScrollY() == 0 && !isHasHeader()) {
                    newScrollY = 0;
                }

                if (deltaY > 0 && getScrollY() == 0 && !isHasFooter()) {
                    newScrollY = 0;
                }

                // While armed with a handler, the content stays at 0 and the listener gets the
                // distance from startY instead; startY 200 and current Y 260 give
                // onPullDownMove(60).
                if (isPullArmed && (getScrollY() == 0) && canPullUpOrDown()) {
                    if(pullDownListener != null) {
                        pullDownListener.onPullDownMove((int) (currY - startY));
                    }
                    newScrollY = 0;
                }
                scrollTo(getScrollX(), (int) newScrollY);
                break;
        }

        return consume;
    }


    public boolean isHasHeader() {
        return false;
    }

    public boolean isHasFooter() {
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs during each draw. While the Scroller is active it moves to the next position and
        // invalidates to request another frame, and it turns the drawing caches off when the
        // Scroller is done.
        if (scroller.isFinished()) {
            clearChildrenCache();
        } else {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();

                if (oldX != x || oldY != y) {
                    scrollTo(x, y);
                }
                invalidate();
            } else {
                clearChildrenCache();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports gesture start and end before the intercept and child handling; ACTION_POINTER_UP
        // is not reported.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(onDispatchTouchListener != null) {
                    onDispatchTouchListener.onDispatchTouch(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(onDispatchTouchListener != null) {
                    onDispatchTouchListener.onDispatchTouch(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    // =========================== override end ============================

    /**
     * 控制this的滑动
     */
    @Override
    public void scrollTo(int x, int y) {
        // All movement in this class passes through here, so canPullUp freezes both drags and the
        // Scroller-driven settle.
        if (canPullUp) {
            super.scrollTo(x, y);
            postInvalidate();
        }
    }

    /**
     * dy is a distance relative to the current scrollY, not a target; time is in milliseconds.
     */
    protected void smoothScrollTo(int dy, int time) {
        // The Scroller only computes positions; invalidate leads to computeScroll, which applies
        // them frame by frame.
        if (canPullUp) {
            scroller.startScroll(getScrollX(), getScrollY(), getScrollX(),
                    dy, time);
            invalidate();
        }
    }

    /**
     * Turns off each child's drawing cache; it is called on release and when a settle ends.
     */
    protected void clearChildrenCache() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View childAt = getChildAt(index);
            childAt.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Turns on each child's drawing cache; it is called on every move.
     */
    protected void enableChildrenCache() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View childAt = getChildAt(index);
            childAt.setDrawingCacheEnabled(true);
        }
    }

    /**
     * False stops all movement, including a settle that is already running.
     */
    protected void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    protected void setCurrImageType(int currImageType) {
        this.currImageType = currImageType;
    }

    public int getCurrImageType() { return currImageType; }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        this.pullDownListener = onPullDownListener;
    }

    public void setOnDispatchTouchListener(OnDispatchTouchListener onDispatchTouchListener) {
        this.onDispatchTouchListener = onDispatchTouchListener;
    }

    public void setOnGridClickListener(OnGridClickListener onGridClickListener) {
        this.gridClickListener = onGridClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.imageClickListener = onImageClickListener;
    }

    public void setOnInterceptorListener(OnInterceptorListener onInterceptorListener) {
        this.interceptorListener = onInterceptorListener;
    }

    public void setOnSetWallpaperListener(OnSetWallpaperListener setWallpaperListener) {
        this.setWallpaperListener = setWallpaperListener;
    }

    public void setSubToolViews(SharePanelView subToolViews) {
        this.subToolViews = subToolViews;
    }
}

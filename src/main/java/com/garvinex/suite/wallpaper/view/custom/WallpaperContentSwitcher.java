/*
 * Routes calls from the hosting screen to whichever of four page views matches viewState.
 * attachView creates and adds the view for the viewType given at construction, and switchView
 * later swaps views inside the container, creating each one the first time it is needed. Each
 * forwarding method checks the mode first and the view for null second. Listeners and the panel
 * reach only the view that is current when they are set, so they must be set again after a switch
 * to a view that has not received them.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.view.ViewGroup;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;

/**
 * Holds at most one view per mode (0 daily, 1 VIP, 2 mine, 3 detail) and forwards calls to the one
 * matching viewState. A call whose current-mode view is null does nothing or returns a default.
 */
public class WallpaperContentSwitcher extends BaseViewHelper {

    /**
     * 0-daily添加
     * 1-vip添加
     * 2-mine添加
     * 3-detail添加
     */
    private int viewState;

    /**
     * Each view is kept after removal, so switching back reuses it instead of building a new one.
     */
    private DateDescViewController dailyView;
    private WallpaperDetailDateView detailView;
    private VipWallpaperPageView vipView;
    private WallpaperPreviewFragment mineView;

    /**
     * Copied from the constructor arguments in attachView; switchView creates views with 0
     * instead.
     */
    private int initialParam;
    /**
     * Mode fixed by attachView; isViewAttached tests this value, not viewState.
     */
    private int viewType;

    /**
     * The two ints travel as base-class arguments, and attachView reads them back from getArgs as
     * index 0 and index 1.
     */
    public WallpaperContentSwitcher(android.support.v4.app.FragmentActivity activity, int initialParam, int viewType) {
        super(activity, initialParam, viewType);
    }

    /**
     * Each helper compares viewState with one mode number; a value outside 0 to 3 matches none of
     * them, and every forwarding method then does nothing.
     */
    private boolean isDailyState() {
        return viewState == 0 ? true : false;
    }

    private boolean isVipState() {
        return viewState == 1 ? true : false;
    }

    private boolean isMineState() {
        return viewState == 2 ? true : false;
    }

    private boolean isDetailState() {
        return viewState == 3 ? true : false;
    }

    /**
     * 下拉滚动
     */
    public void pullDownScroll(float ratio) {
        // The ratio is forwarded unchanged to the current mode's view.
        if(isDailyState()) {
            if(dailyView != null) {
                dailyView.onPullDownScrollTo(ratio);
            }
        } else if(isVipState()) {
            if(vipView != null) {
                vipView.onPullDownScrollTo(ratio);
            }
        } else if(isMineState()) {
            if(mineView != null) {
                mineView.onPullDownScrollTo(ratio);
            }
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.onPullDownScrollTo(ratio);
            }
        }
    }

    /**
     * Changes only the routing; views are neither added nor removed, which is what switchView is
     * for.
     */
    public void setViewState(int viewState) {
        this.viewState = viewState;
    }

    public void attachView(ViewGroup group) {
        // Each argument is unboxed as Integer, so a non-Integer argument throws ClassCastException
        // and fewer than two throw ArrayIndexOutOfBoundsException. With null arguments the
        // previous field values stay, which are 0 before the first call.
        Object[] args = getArgs();
        if(args != null) {
            initialParam = (Integer) args[0];
            viewType = (Integer) args[1];
        }

        // A view for viewType that already has a parent is not created again. One that exists
        // without a parent is replaced by a new instance.
        if(!isViewAttached()) {
            if(viewType == 0) { // daily
                dailyView = new DateDescViewController(getActivity(), initialParam);
                // The child is added with the container's own layout params.
                group.addView(dailyView, group.getLayoutParams());
            } else if(viewType == 1) { // VIP
                vipView = new VipWallpaperPageView(getActivity(), initialParam);
                group.addView(vipView, group.getLayoutParams());
            } else if(viewType == 2) { // mine
                mineView = new WallpaperPreviewFragment(getActivity(), initialParam);
                group.addView(mineView, group.getLayoutParams());
            } else if(viewType == 3) { // detail
                detailView = new WallpaperDetailDateView(getActivity());
                group.addView(detailView, group.getLayoutParams());
            }
        }
        // viewState follows viewType even when nothing was created.
        setViewState(viewType);
    }

    /**
     * Reaches only the view that is current now; views that are not current, or created later by
     * switchView, do not get this listener.
     */
    public void setOnDispatchTouchListener(OnDispatchTouchListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnDispatchTouchListener(listener);
        }else if(vipView != null && isVipState()) {
            vipView.setOnDispatchTouchListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnDispatchTouchListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnDispatchTouchListener(listener);
            }
        }
    }

    /**
     * Same routing as the dispatch listener: the current mode's view only.
     */
    public void setOnGridClickListener(OnGridClickListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnGridClickListener(listener);
        }else if(vipView != null && isVipState()) {
            vipView.setOnGridClickListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnGridClickListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnGridClickListener(listener);
            }
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnImageClickListener(listener);
        } else if(vipView != null && isVipState()) {
            vipView.setOnImageClickListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnImageClickListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnImageClickListener(listener);
            }
        }
    }

    /**
     * Stored by the current view only, like the other listener setters.
     */
    public void setOnInterceptorListener(OnInterceptorListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnInterceptorListener(listener);
        } else if(vipView != null && isVipState()) {
            vipView.setOnInterceptorListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnInterceptorListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnInterceptorListener(listener);
            }
        }
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnPullDownListener(listener);
        } else if(vipView != null && isVipState()) {
            vipView.setOnPullDownListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnPullDownListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnPullDownListener(listener);
            }
        }
    }

    public void setOnSetWallpaperListener(OnSetWallpaperListener listener) {
        if(dailyView != null && isDailyState()) {
            dailyView.setOnSetWallpaperListener(listener);
        } else if(vipView != null && isVipState()) {
            vipView.setOnSetWallpaperListener(listener);
        } else if(mineView != null && isMineState()) {
            mineView.setOnSetWallpaperListener(listener);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setOnSetWallpaperListener(listener);
            }
        }
    }

    /**
     * The panel goes to the current view only.
     */
    public void setSubToolViews(SharePanelView panel) {
        if(dailyView != null && isDailyState()) {
            dailyView.setSubToolViews(panel);
        } else if(vipView != null && isVipState()) {
            vipView.setSubToolViews(panel);
        } else if(mineView != null && isMineState()) {
            mineView.setSubToolViews(panel);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.setSubToolViews(panel);
            }
        }
    }

    /**
     * Only the VIP view takes a grid controller; in other modes the call does nothing.
     */
    public void setGridController(GridViewController controller) {
        if(vipView != null && isVipState()) {
            vipView.setGridController(controller);
        }
    }

    /**
     * 隐藏子View
     */
    public void hideSubToolViews(CompletionCallback callback) {
        // When there is no view for the current mode, the callback is passed nowhere, so this
        // method never invokes it.
        if(isDailyState() && dailyView != null) {
            dailyView.onHideSubToolViews(callback);
        } else if(vipView != null && isVipState()) {
            vipView.onHideSubToolViews(callback);
        } else if(mineView != null && isMineState()) {
            mineView.onHideSubToolViews(callback);
        } else if(isDetailState()) {
            if(detailView != null) {
                detailView.onHideSubToolViews(callback);
            }
        }
    }

    /**
     * Attached means the view for the construction viewType exists and has a parent; viewState is
     * not consulted.
     */
    public boolean isViewAttached() {
        boolean attached = false;

        if(viewType == 0) {
            if((dailyView != null) && (dailyView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 1) {
            if((vipView != null) && (vipView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 2) {
            if((mineView != null) && (mineView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 3) {
            if((detailView != null) && (detailView.getParent() != null)) {
                attached = true;
            }
        }
        return attached;
    }

    /**
     * Returns false and changes nothing when already in viewState. Otherwise the other views are
     * hidden, told of removal and removed from containerView, but stay referenced for reuse when
     * switched back. The detail view has no hide or removal hooks; it is only removed.
     */
    public boolean switchView(int viewState, ViewGroup containerView) {
        boolean switched = false;

        // Switching to the current mode returns before any view is touched.
        if(getViewState() != viewState) {
            setViewState(viewState);

            // The detail view is removed whatever the target. With a target of 3 it is then added
            // back at the end, above the other children.
            if(detailView != null && detailView.getParent() != null) {
                containerView.removeView(detailView);
            }

            if(viewState == 0) {
                // Each outgoing view is hidden first, and onRemoveView and removeView run only if
                // it is still in a parent.
                if(vipView != null) {
                    vipView.hideView();
                    if(vipView.getParent() != null) {
                        vipView.onRemoveView();
                        containerView.removeView(vipView);
                    }
                }

                if(mineView != null) {
                    mineView.hideView();
                    if(mineView.getParent() != null) {
                        mineView.onRemoveView();
                        containerView.removeView(mineView);
                    }
                }

                // Created with 0 rather than initialParam.
                if(dailyView == null)
                    dailyView = new DateDescViewController(getActivity(), 0);
                // Shown before being added, and added only when it has no parent, so a view still
                // in the container is not added twice.
                dailyView.showView();
                if(dailyView.getParent() == null) {
                    containerView.addView(dailyView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 1) {
                if(dailyView != null) {
                    dailyView.hideView();
                    if(dailyView.getParent() != null) {
                        dailyView.onRemoveView();
                        containerView.removeView(dailyView);
                    }
                }

                if(mineView != null) {
                    mineView.hideView();
                    if(mineView.getParent() != null) {
                        mineView.onRemoveView();
                        containerView.removeView(mineView);
                    }
                }

                if(vipView == null)
                    vipView = new VipWallpaperPageView(getActivity(), 0);
                vipView.showView();
                if(vipView.getParent() == null) {
                    containerView.addView(vipView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 2) {
                if(dailyView != null) {
                    dailyView.hideView();
                    if(dailyView.getParent() != null) {
                        dailyView.onRemoveView();
                        containerView.removeView(dailyView);
                    }
                }

                if(vipView != null) {
                    vipView.hideView();
                    if(vipView.getParent() != null) {
                        vipView.onRemoveView();
                        containerView.removeView(vipView);
                    }
                }

                if(mineView == null)
                    mineView = new WallpaperPreviewFragment(getActivity(), 0);
                mineView.showView();
                if(mineView.getParent() == null) {
                    containerView.addView(mineView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 3) {
                if(dailyView != null) {
                    dailyView.hideView();
                    if(dailyView.getParent() != null) {
                        dailyView.onRemoveView();
                        containerView.removeView(dailyView);
                    }
                }

                if(vipView != null) {
                    vipView.hideView();
                    if(vipView.getParent() != null) {
                        vipView.onRemoveView();
                        containerView.removeView(vipView);
                    }
                }

                if(mineView != null) {
                    mineView.hideView();
                    if(mineView.getParent() != null) {
                        mineView.onRemoveView();
                        containerView.removeView(mineView);
                    }
                }

                // The detail view is never shown or hidden here; it is only added when it lacks a
                // parent.
                if(detailView == null)
                    detailView = new WallpaperDetailDateView(getActivity());
                if(detailView.getParent() == null) {
                    containerView.addView(detailView,
                            containerView.getLayoutParams());
                }
            }

            // Also true for a target outside 0 to 3: viewState changes and the detail view is
            // removed, but no view is added.
            switched = true;
        }

        return switched;
    }

    public int getViewState() {
        return this.viewState;
    }

    /**
     * Forwards the status bar height to the current view; in detail mode nothing is forwarded.
     */
    public void updateHeight(int statusBarHeight) {
        if(dailyView != null && isDailyState()) {
            dailyView.updateHeight(statusBarHeight);
        }else if(vipView != null && isVipState()) {
            vipView.updateHeight(statusBarHeight);
        } else if(mineView != null && isMineState()) {
            mineView.updateHeight(statusBarHeight);
        } else if(isDetailState()) {
            if(detailView != null) {
            }
        }
    }

    /**
     * Returns null when the current view is absent or the mode is detail. Any Throwable, including
     * a failed LinkedList cast, is swallowed and also yields null.
     */
    public LinkedList<WallpaperModel> getImageList() {
        LinkedList<WallpaperModel> imageList = null;

        // In detail mode no branch matches and imageList stays null.
        try {
            if(dailyView != null && isDailyState()) {
                imageList = (LinkedList) dailyView.getImageList();
            }else if(vipView != null && isVipState()) {
                imageList = (LinkedList) vipView.getImageList();
            }else if(mineView != null && isMineState()) {
                imageList = (LinkedList) mineView.getImageList();
            }
        } catch (Throwable t) {
        }

        return imageList;
    }

    /**
     * Unlike getCurrentPosition, returns 0 in detail mode.
     */
    public int getCurrItem() {
        // Also 0 when the current mode's view is null.
        int item = 0;

        if(dailyView != null && isDailyState()) {
            item = dailyView.getCurrItem();
        }else if(vipView != null && isVipState()) {
            item = vipView.getCurrItem();
        } else if(mineView != null && isMineState()) {
            item = mineView.getCurrItem();
        }

        return item;
    }

    public DateDescViewController getDailyView() {
        return dailyView;
    }

    public VipWallpaperPageView getVipView() {
        return vipView;
    }

    public WallpaperPreviewFragment getMineView() {
        return mineView;
    }

    /**
     * Returns the current mode's fragment, or null when that view is absent or the mode is outside
     * 0 to 3.
     */
    public SingleWallpaperFragment getCurrImageFragment() {
        if(isDailyState()) {
            if(dailyView != null) {
                return dailyView.getCurrImageFragment();
            }
        } else if(isVipState()) {
            if(vipView != null) {
                return vipView.getCurrImageFragment();
            }
        } else if(isMineState()) {
            if(mineView != null) {
                return mineView.getCurrImageFragment();
            }
        } else if(isDetailState()) {
            if(detailView != null) {
                return detailView.getCurrImageFragment();
            }
        }

        return null;
    }

    /**
     * Same routing as getCurrImageFragment, with null when no view matches.
     */
    public WallpaperModel getCurrModel() {
        if(isDailyState()) {
            if(dailyView != null) {
                return dailyView.getCurrModel();
            }
        } else if(isVipState()) {
            if(vipView != null) {
                return vipView.getCurrModel();
            }
        } else if(isMineState()) {
            if(mineView != null) {
                return mineView.getCurrModel();
            }
        } else if(isDetailState()) {
            if(detailView != null) {
                return detailView.getCurrModel();
            }
        }
        return null;
    }

    /**
     * Covers all four modes, detail included, and falls back to 0 when no view matches.
     */
    public int getCurrentPosition() {
        if(isDailyState()) {
            if(dailyView != null) {
                return dailyView.getCurrItem();
            }
        } else if(isVipState()) {
            if(vipView != null) {
                return vipView.getCurrItem();
            }
        } else if(isMineState()) {
            if(mineView != null) {
                return mineView.getCurrItem();
            }
        } else if(isDetailState()) {
            if(detailView != null) {
                return detailView.getCurrItem();
            }
        }
        return 0;
    }

    /**
     * Has no effect in detail mode or when the current view is null.
     */
    public void performCategoryEvent() {
        if(isDailyState() && (dailyView != null)) {
            dailyView.performImageCategoryEvent();
        } else if(isVipState() && (vipView != null)) {
            vipView.performImageCategoryEvent();
        } else if(isMineState() && (mineView != null)) {
            mineView.performImageCategoryEvent();
        }
    }
}

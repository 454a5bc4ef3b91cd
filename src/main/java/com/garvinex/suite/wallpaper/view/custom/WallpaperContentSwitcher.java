package com.garvinex.suite.wallpaper.view.custom;

import android.view.ViewGroup;

import com.garvinex.suite.wallpaper.daily.SingleWallpaperFragment;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;

/**
 * Holds at most one view per mode (0 grid, 1 list, 2 card, 3 pager) and forwards calls to the one
 * matching viewState. A call whose current-mode view is null does nothing or returns a default.
 */
public class WallpaperContentSwitcher extends BaseViewHelper {

    /**
     * 0-grid添加
     * 1-list添加
     * 2-card添加
     * 3-pager添加
     */
    private int viewState;

    private DateDescViewController gridView;
    private WallpaperDetailDateView pagerView;
    private VipWallpaperPageView listView;
    private WallpaperPreviewFragment cardView;

    /**
     * Filled from the constructor args in attachView; they keep their previous values, 0 at first,
     * when getArgs returns null.
     */
    private int initialParam;
    private int viewType;

    public WallpaperContentSwitcher(android.support.v4.app.FragmentActivity activity, int initialParam, int viewType) {
        super(activity, initialParam, viewType);
    }

    private boolean isGridState() {
        return viewState == 0 ? true : false;
    }

    private boolean isListState() {
        return viewState == 1 ? true : false;
    }

    private boolean isCardState() {
        return viewState == 2 ? true : false;
    }

    private boolean isPagerState() {
        return viewState == 3 ? true : false;
    }

    /**
     * 下拉滚动
     */
    public void pullDownScroll(float ratio) {
        if(isGridState()) {
            if(gridView != null) {
                gridView.onPullDownScrollTo(ratio);
            }
        } else if(isListState()) {
            if(listView != null) {
                listView.onPullDownScrollTo(ratio);
            }
        } else if(isCardState()) {
            if(cardView != null) {
                cardView.onPullDownScrollTo(ratio);
            }
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.onPullDownScrollTo(ratio);
            }
        }
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
    }

    /**
     * args[0] and args[1] must be Integers, or unboxing or the cast throws. A view is created only
     * when the one for viewType has no parent, so repeated calls do not add it twice. viewState is
     * set to viewType either way.
     */
    public void attachView(ViewGroup group) {
        Object[] args = getArgs();
        if(args != null) {
            initialParam = (Integer) args[0];
            viewType = (Integer) args[1];
        }

        if(!isViewAttached()) {
            if(viewType == 0) { // grid
                gridView = new DateDescViewController(getActivity(), initialParam);
                // The child is added with the container's own layout params.
                group.addView(gridView, group.getLayoutParams());
            } else if(viewType == 1) { // list
                listView = new VipWallpaperPageView(getActivity(), initialParam);
                group.addView(listView, group.getLayoutParams());
            } else if(viewType == 2) { // card
                cardView = new WallpaperPreviewFragment(getActivity(), initialParam);
                group.addView(cardView, group.getLayoutParams());
            } else if(viewType == 3) { // pager
                pagerView = new WallpaperDetailDateView(getActivity());
                group.addView(pagerView, group.getLayoutParams());
            }
        }
        setViewState(viewType);
    }

    /**
     * Each setter reaches only the view of the current mode and keeps no copy of the listener.
     * After switchView, listeners must be set again for the new view.
     */
    public void setOnDispatchTouchListener(OnDispatchTouchListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnDispatchTouchListener(listener);
        }else if(listView != null && isListState()) {
            listView.setOnDispatchTouchListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnDispatchTouchListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnDispatchTouchListener(listener);
            }
        }
    }

    public void setOnGridClickListener(OnGridClickListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnGridClickListener(listener);
        }else if(listView != null && isListState()) {
            listView.setOnGridClickListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnGridClickListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnGridClickListener(listener);
            }
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnImageClickListener(listener);
        } else if(listView != null && isListState()) {
            listView.setOnImageClickListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnImageClickListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnImageClickListener(listener);
            }
        }
    }

    public void setOnInterceptorListener(OnInterceptorListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnInterceptorListener(listener);
        } else if(listView != null && isListState()) {
            listView.setOnInterceptorListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnInterceptorListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnInterceptorListener(listener);
            }
        }
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnPullDownListener(listener);
        } else if(listView != null && isListState()) {
            listView.setOnPullDownListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnPullDownListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnPullDownListener(listener);
            }
        }
    }

    public void setOnSetWallpaperListener(OnSetWallpaperListener listener) {
        if(gridView != null && isGridState()) {
            gridView.setOnSetWallpaperListener(listener);
        } else if(listView != null && isListState()) {
            listView.setOnSetWallpaperListener(listener);
        } else if(cardView != null && isCardState()) {
            cardView.setOnSetWallpaperListener(listener);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setOnSetWallpaperListener(listener);
            }
        }
    }

    public void setSubToolViews(SharePanelView panel) {
        if(gridView != null && isGridState()) {
            gridView.setSubToolViews(panel);
        } else if(listView != null && isListState()) {
            listView.setSubToolViews(panel);
        } else if(cardView != null && isCardState()) {
            cardView.setSubToolViews(panel);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.setSubToolViews(panel);
            }
        }
    }

    public void setGridController(GridViewController controller) {
        if(listView != null && isListState()) {
            listView.setGridController(controller);
        }
    }

    /**
     * 隐藏子View
     */
    public void hideSubToolViews(CompletionCallback callback) {
        if(isGridState() && gridView != null) {
            gridView.onHideSubToolViews(callback);
        } else if(listView != null && isListState()) {
            listView.onHideSubToolViews(callback);
        } else if(cardView != null && isCardState()) {
            cardView.onHideSubToolViews(callback);
        } else if(isPagerState()) {
            if(pagerView != null) {
                pagerView.onHideSubToolViews(callback);
            }
        }
    }

    /**
     * Checks by viewType, not viewState. A view counts as attached only while it has a parent.
     */
    public boolean isViewAttached() {
        boolean attached = false;

        if(viewType == 0) {
            if((gridView != null) && (gridView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 1) {
            if((listView != null) && (listView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 2) {
            if((cardView != null) && (cardView.getParent() != null)) {
                attached = true;
            }
        } else if(viewType == 3) {
            if((pagerView != null) && (pagerView.getParent() != null)) {
                attached = true;
            }
        }
        return attached;
    }

    /**
     * Returns false and changes nothing when already in viewState. Otherwise the other views are
     * hidden, told of removal and removed from containerView, but stay referenced for reuse when
     * switched back. The pager view has no hide or removal hooks; it is only removed.
     */
    public boolean switchView(int viewState, ViewGroup containerView) {
        boolean switched = false;

        if(getViewState() != viewState) {
            setViewState(viewState);

            if(pagerView != null && pagerView.getParent() != null) {
                containerView.removeView(pagerView);
            }

            if(viewState == 0) {
                if(listView != null) {
                    listView.hideView();
                    if(listView.getParent() != null) {
                        listView.onRemoveView();
                        containerView.removeView(listView);
                    }
                }

                if(cardView != null) {
                    cardView.hideView();
                    if(cardView.getParent() != null) {
                        cardView.onRemoveView();
                        containerView.removeView(cardView);
                    }
                }

                if(gridView == null)
                    gridView = new DateDescViewController(getActivity(), 0);
                gridView.showView();
                if(gridView.getParent() == null) {
                    containerView.addView(gridView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 1) {
                if(gridView != null) {
                    gridView.hideView();
                    if(gridView.getParent() != null) {
                        gridView.onRemoveView();
                        containerView.removeView(gridView);
                    }
                }

                if(cardView != null) {
                    cardView.hideView();
                    if(cardView.getParent() != null) {
                        cardView.onRemoveView();
                        containerView.removeView(cardView);
                    }
                }

                if(listView == null)
                    listView = new VipWallpaperPageView(getActivity(), 0);
                listView.showView();
                if(listView.getParent() == null) {
                    containerView.addView(listView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 2) {
                if(gridView != null) {
                    gridView.hideView();
                    if(gridView.getParent() != null) {
                        gridView.onRemoveView();
                        containerView.removeView(gridView);
                    }
                }

                if(listView != null) {
                    listView.hideView();
                    if(listView.getParent() != null) {
                        listView.onRemoveView();
                        containerView.removeView(listView);
                    }
                }

                if(cardView == null)
                    cardView = new WallpaperPreviewFragment(getActivity(), 0);
                cardView.showView();
                if(cardView.getParent() == null) {
                    containerView.addView(cardView,
                            containerView.getLayoutParams());
                }
            } else if(viewState == 3) {
                if(gridView != null) {
                    gridView.hideView();
                    if(gridView.getParent() != null) {
                        gridView.onRemoveView();
                        containerView.removeView(gridView);
                    }
                }

                if(listView != null) {
                    listView.hideView();
                    if(listView.getParent() != null) {
                        listView.onRemoveView();
                        containerView.removeView(listView);
                    }
                }

                if(cardView != null) {
                    cardView.hideView();
                    if(cardView.getParent() != null) {
                        cardView.onRemoveView();
                        containerView.removeView(cardView);
                    }
                }

                if(pagerView == null)
                    pagerView = new WallpaperDetailDateView(getActivity());
                if(pagerView.getParent() == null) {
                    containerView.addView(pagerView,
                            containerView.getLayoutParams());
                }
            }

            switched = true;
        }

        return switched;
    }

    public int getViewState() {
        return this.viewState;
    }

    public void updateHeight(int statusBarHeight) {
        if(gridView != null && isGridState()) {
            gridView.updateHeight(statusBarHeight);
        }else if(listView != null && isListState()) {
            listView.updateHeight(statusBarHeight);
        } else if(cardView != null && isCardState()) {
            cardView.updateHeight(statusBarHeight);
        } else if(isPagerState()) {
            if(pagerView != null) {
            }
        }
    }

    /**
     * Returns null when the current view is absent or the mode is pager. Any Throwable, including
     * a failed LinkedList cast, is swallowed and also yields null.
     */
    public LinkedList<WallpaperModel> getImageList() {
        LinkedList<WallpaperModel> imageList = null;

        try {
            if(gridView != null && isGridState()) {
                imageList = (LinkedList) gridView.getImageList();
            }else if(listView != null && isListState()) {
                imageList = (LinkedList) listView.getImageList();
            }else if(cardView != null && isCardState()) {
                imageList = (LinkedList) cardView.getImageList();
            }
        } catch (Throwable t) {
        }

        return imageList;
    }

    /**
     * Unlike getCurrentPosition, returns 0 in pager mode.
     */
    public int getCurrItem() {
        int item = 0;

        if(gridView != null && isGridState()) {
            item = gridView.getCurrItem();
        }else if(listView != null && isListState()) {
            item = listView.getCurrItem();
        } else if(cardView != null && isCardState()) {
            item = cardView.getCurrItem();
        }

        return item;
    }

    public DateDescViewController getGridView() {
        return gridView;
    }

    public VipWallpaperPageView getListView() {
        return listView;
    }

    public WallpaperPreviewFragment getCardView() {
        return cardView;
    }

    /**
     * Null when the view for the current mode has not been created.
     */
    public SingleWallpaperFragment getCurrImageFragment() {
        if(isGridState()) {
            if(gridView != null) {
                return gridView.getCurrImageFragment();
            }
        } else if(isListState()) {
            if(listView != null) {
                return listView.getCurrImageFragment();
            }
        } else if(isCardState()) {
            if(cardView != null) {
                return cardView.getCurrImageFragment();
            }
        } else if(isPagerState()) {
            if(pagerView != null) {
                return pagerView.getCurrImageFragment();
            }
        }

        return null;
    }

    public WallpaperModel getCurrModel() {
        if(isGridState()) {
            if(gridView != null) {
                return gridView.getCurrModel();
            }
        } else if(isListState()) {
            if(listView != null) {
                return listView.getCurrModel();
            }
        } else if(isCardState()) {
            if(cardView != null) {
                return cardView.getCurrModel();
            }
        } else if(isPagerState()) {
            if(pagerView != null) {
                return pagerView.getCurrModel();
            }
        }
        return null;
    }

    public int getCurrentPosition() {
        if(isGridState()) {
            if(gridView != null) {
                return gridView.getCurrItem();
            }
        } else if(isListState()) {
            if(listView != null) {
                return listView.getCurrItem();
            }
        } else if(isCardState()) {
            if(cardView != null) {
                return cardView.getCurrItem();
            }
        } else if(isPagerState()) {
            if(pagerView != null) {
                return pagerView.getCurrItem();
            }
        }
        return 0;
    }

    /**
     * Has no effect in pager mode or when the current view is null.
     */
    public void performCategoryEvent() {
        if(isGridState() && (gridView != null)) {
            gridView.performImageCategoryEvent();
        } else if(isListState() && (listView != null)) {
            listView.performImageCategoryEvent();
        } else if(isCardState() && (cardView != null)) {
            cardView.performImageCategoryEvent();
        }
    }
}

/*
 * Abstract base for screens built on a pull-to-refresh list. prepareView builds the loading
 * dialog, column counts, localized pull and footer strings, a header layout holding pullHeaderText
 * and a footer text view styled the same way. onContentViewCreated attaches PullStateListener,
 * which rewrites pullHeaderText from those strings as the pull state changes. showEmptyView and
 * showListIfNotEmpty switch between the empty text and the list by the adapter's item count, and
 * the fragment stays registered on the event bus from onCreate to onDestroy.
 */
package com.garvinex.suite.wallpaper.daily;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.wallpaper.adapter.ImageGridAdapter;
import com.garvinex.suite.wallpaper.bus.BusProvider;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.view.widget.LoadingDialog;

public abstract class PullRefreshFragment extends BaseFragment {
    /**
     * Its item count decides whether the empty text or the list is shown; while it is null,
     * showEmptyView and showListIfNotEmpty change nothing.
     */
    protected ImageGridAdapter adapter;
    protected PullToRefreshListView pullListView;
    protected TextView emptyText;
    protected ListView listView;
    protected RelativeLayout emptyLayout;
    /**
     * pullHeaderText sits inside emptyLayout and is rewritten by PullStateListener; footerText
     * starts with clickMoreText and changes only through setFooterText.
     */
    protected TextView pullHeaderText, footerText;
    /**
     * Created in prepareView and cancelled in onDestroyView.
     */
    protected LoadingDialog dialog;
    protected String title;
    /**
     * These start empty and are filled from string resources in prepareView; the release,
     * pull-down and loading strings are what PullStateListener shows.
     */
    protected String clickMoreText = "";
    protected String releaseText = "";
    protected String pullDownText = "";
    protected String loadingText = "";
    protected String noMoreText = "";
    protected ProgressBar progressBar;
    protected ImageLoader imageLoader;
    protected boolean loading = false;
    /**
     * prepareView sets 5 portrait and 4 landscape columns on tablets and phones alike.
     */
    protected int portraitColumns = 0;
    protected int landscapeColumns = 0;

    /**
     * Does nothing before prepareView has created footerText.
     */
    protected void setFooterText(final String text) {
        if (footerText != null) {
            footerText.setText(text);
        }
    }

    /**
     * Does nothing when the adapter is null or has items. The list is made INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    protected void showEmptyView(String text, View.OnClickListener listener) {
        // While the adapter has no items, show the empty text in place of the list
        if(adapter != null && adapter.getCount() <= 0) {
            if(emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(text);
                if(listener != null) {
                    emptyText.setOnClickListener(listener);
                } else {
                    // A no-op listener replaces any listener left from an earlier call, so the old
                    // one stops firing.
                    emptyText.setOnClickListener(new NoopClickListener(this));
                }
            }
            if(pullListView != null) {
                pullListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void prepareView() {
        dialog = new LoadingDialog(getActivity(), R.style.alert_dialog_style2);
        if (ScreenUtils.isTablet(getAppContext())) {
            portraitColumns = 5;
            landscapeColumns = 4;
        } else {
            portraitColumns = 5;
            landscapeColumns = 4;
        }

        imageLoader = ImageLoader.getInstance();
        // Fragment.getString needs the fragment to be attached, so prepareView has to run while it
        // is.
        releaseText = getString(R.string.custom_pull_release_str);
        pullDownText = getString(R.string.custom_pulldown_str);
        loadingText = getString(R.string.custom_pull_loading_str);
        noMoreText = getString(R.string.custom_pull_nomore_str);
        clickMoreText = getString(R.string.custom_click_more);

        // emptyLayout is a list-row sized header whose height comes from grid_header_height, with
        // pullHeaderText pinned to its bottom edge.
        int emptyHeight = getAppContext().getResources().getDimensionPixelSize(R.dimen.grid_header_height);
        emptyLayout = new RelativeLayout(getAppContext());
        AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, emptyHeight);
        emptyLayout.setLayoutParams(headerLayoutParams);
        pullHeaderText = new TextView(getAppContext());
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.pull_listview_header_height));
        // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this turns the
        // bottom-alignment rule on.
        textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
        pullHeaderText.setLayoutParams(textViewLayoutParams);
        pullHeaderText.setText("");
        float density = ScreenUtils.getDensity(getAppContext());
        // setTextSize(float) takes scaled pixels, so the pixel dimension is divided by density: 36
        // px at density 3.0 gives 12, which draws as 36 px at a font scale of 1.
        pullHeaderText.setTextSize(getResources().getDimensionPixelSize(R.dimen.pull_listview_header_footer_textsize) / density);
        pullHeaderText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        pullHeaderText.setTextColor(getResources().getColor(R.color.white_40));
        emptyLayout.addView(pullHeaderText);

        // AbsListView.LayoutParams are the kind a list uses for its rows, headers and footers.
        footerText = new TextView(getAppContext());
        AbsListView.LayoutParams footerTextViewLayout = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.pull_listview_footer_height));
        footerText.setLayoutParams(footerTextViewLayout);
        footerText.setText(clickMoreText);
        footerText.setTextSize(getResources().getDimensionPixelSize(R.dimen.pull_listview_header_footer_textsize) / density);
        footerText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        footerText.setTextColor(getResources().getColor(R.color.white_40));
    }

    @Override
    protected void onContentViewCreated() {

        // pullListView is used without a null check, so it must be assigned before this runs.
        pullListView.setOnPullEventListener(new PullStateListener(this));
    }

    /**
     * Calls the adapter's onResume only when both the list and the adapter exist; resetAdapter
     * does the same with onPause.
     */
    public void refreshAdapter() {
        if (pullListView != null && adapter != null) {
            adapter.onResume();
        }
    }

    public void resetAdapter() {
        if (pullListView != null && adapter != null) {
            adapter.onPause();
        }
    }

    protected void setListTouchListener() {
        listView.setOnTouchListener(new NoopTouchListener(this));
    }

    protected void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Smoothly scrolls to the first position after the header views, which is the first adapter
     * row; with one header that is position 1.
     */
    public void scrollToBottom() {
        if (listView != null) {
            listView.smoothScrollToPosition(listView.getHeaderViewsCount());
        }
    }

    /**
     * With at least one item, hides the empty text (GONE) and shows the list again, undoing
     * showEmptyView.
     */
    protected void showListIfNotEmpty() {
        if(adapter == null || adapter.getCount() == 0) return;
        if(emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if(pullListView != null) {
            pullListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which spans any number of view creations
        // and destructions.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling after super means the dialog built in prepareView goes away each time the
        // view is torn down.
        cancelDialog();
    }
}

/*
 * Limits the height of the description's scroll view once the text is longer than ten lines. It
 * checks on each global layout pass. When the text is long enough, it sets the height to
 * maxScrollHeight converted from dp, requests a new layout and unregisters itself. With ten lines
 * or fewer it stays registered.
 */
package com.garvinex.library.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class ScrollHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final UpgradeDialog dialog;
    final ScrollView scrollView;
    final TextView textView;

    ScrollHeightListener(UpgradeDialog dialog, ScrollView scrollView, TextView textView) {
        this.dialog = dialog;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        int lines = textView.getLineCount();
        //超过10行，限制高度
        if (params != null && lines > 10) {
            // For example, 250 dp at a density of 2.0 gives 500 px.
            params.height = (int) dialog.dpToPx(dialog.maxScrollHeight);
            scrollView.requestLayout();
            // removeOnGlobalLayoutListener exists only from API 16, so older releases use the
            // deprecated name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}

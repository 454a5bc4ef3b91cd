/*
 * Binds lock-screen themes into a two-column grid in which row n shows items 2n and 2n+1. The
 * first time a row view is inflated, both cells are sized from the screen width and the child
 * views are cached in a ThemeViewHolder stored as the view's tag; recycled views reuse that
 * holder. On each bind, the adapter checks whether each theme's package is installed, writes the
 * matching freeType back into the item, and shows the corner badge only for FREE. Images load
 * through the inherited image loader. When the item count is odd, the last row's right cell is
 * made invisible.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.LockScreenTheme;

import java.util.List;

public class LockScreenThemeAdapter extends ImageGridAdapter<LockScreenTheme> {

    /**
     * Both fields are fetched once, in the constructor, from the inherited context and are read
     * whenever a new row view has to be sized.
     */
    private Resources resources;
    private DisplayMetrics displayMetrics;


    public LockScreenThemeAdapter(Context context, ImageLoader options) {
        super(context, options);
        resources = this.context.getResources();
        displayMetrics = resources.getDisplayMetrics();
    }

    /**
     * Hands back the inherited list itself rather than a copy, so a caller that changes it changes
     * what the grid binds.
     */
    @Override
    public List<LockScreenTheme> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each grid row holds two themes, so row 3 starts at item 6 and pairs it with item 7.
        int firstPosition = position * 2;
        ThemeViewHolder holder;
        // Only a newly inflated view is looked up and sized; a recycled view already carries its
        // holder and its sized cells.
        if (convertView == null) {
            holder = new ThemeViewHolder();
            convertView = inflater.inflate(R.layout.fragment_grid_tab_item_new_for_theme, parent, false);
            holder.contentBox = (RelativeLayout) convertView.findViewById(R.id.grid_daily_content_box);

            holder.leftBox = (RelativeLayout) convertView.findViewById(R.id.view_left_box);
            holder.leftView = convertView.findViewById(R.id.view_left);
            holder.leftPicture = (ImageView) convertView.findViewById(R.id.img_picture_left);
            holder.leftVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_left);
            holder.leftProgress = (ProgressBar) convertView.findViewById(R.id.progress_left);
            holder.leftThemeName = (TextView) convertView.findViewById(R.id.txt_theme_name_left);

            holder.rightBox = (RelativeLayout) convertView.findViewById(R.id.view_right_box);
            holder.rightView = convertView.findViewById(R.id.view_right);
            holder.rightPicture = (ImageView) convertView.findViewById(R.id.img_picture_right);
            holder.rightVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_right);
            holder.rightProgress = (ProgressBar) convertView.findViewById(R.id.progress_right);
            holder.rightThemeName = (TextView) convertView.findViewById(R.id.txt_theme_name_right);


            int cardViewMargin = resources.getDimensionPixelSize(R.dimen.card_view_margin);
            int screenWidth = displayMetrics.widthPixels;
            // Three margins surround and separate the two cells: on a 1080 px screen with a 16 px
            // margin, (1080 - 48) / 2 = 516 px per cell.
            int imageWidth = (screenWidth - cardViewMargin * 3) / 2;
            // Height is width * 1597 / 1000. The int product 1597 * 516 = 824052 is divided by
            // 1000f and truncated to 824 px.
            int imageHeight = (int)(1597 * imageWidth / (float)1000);

            //对Grid中两个图片设置大小
            ViewGroup.LayoutParams leftParams = holder.leftView.getLayoutParams();
            leftParams.width = imageWidth;
            leftParams.height = imageHeight;

            // requestLayout makes the new width and height take effect on the next layout pass.
            holder.leftView.requestLayout();

            //对Grid中两个图片设置大小
            ViewGroup.LayoutParams rightParams = holder.rightView.getLayoutParams();
            rightParams.width = imageWidth;
            rightParams.height = imageHeight;

            holder.rightView.requestLayout();

            // The stored tag is what the else branch reads back when this view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }
        // Here screenWidth is the inherited field, because the local variable above is scoped to
        // the inflation branch. The content box is set to it on every bind, whether the view is
        // new or recycled.
        ViewGroup.LayoutParams contentLayoutParams = holder.contentBox.getLayoutParams();
        contentLayoutParams.width = screenWidth;

        holder.contentBox.requestLayout();

        // firstPosition must be below items.size(); otherwise the list's get throws
        // IndexOutOfBoundsException.
        LockScreenTheme leftItem = items.get(firstPosition);
        // freeType is recomputed on every bind and stored in the shared model item. An installed
        // package gives NONE, which hides the badge; a missing package gives FREE, which shows it.
        boolean isInstalled = AppInfo.isAppInstalled(context, leftItem.packageName);
        if(isInstalled) {
            leftItem.freeType = LockScreenTheme.FreeType.NONE;
        } else {
            leftItem.freeType = LockScreenTheme.FreeType.FREE;
        }

        if(leftItem.freeType == LockScreenTheme.FreeType.FREE) {
            holder.leftVipCorner.setVisibility(View.VISIBLE);
        } else {
            holder.leftVipCorner.setVisibility(View.GONE);
        }
        holder.leftThemeName.setVisibility(View.VISIBLE);
        holder.leftThemeName.setText(leftItem.themeName);
        String leftUrl = leftItem.imageResName;
        // The listener receives this cell's progress bar and image view, plus whether the URL was
        // already cached on disk, checked before the load starts.
        imageLoader.displayImage(leftUrl, holder.leftPicture, displayOptions, new ImageLoadListener(this, holder.leftProgress, holder.leftPicture, isCachedOnDisk(leftUrl)));
        // Both listeners are attached again on every bind, with the current item, because a
        // recycled picture view may have shown another theme before.
        attachTouchListener(holder.leftPicture);
        attachClickListener(holder.leftPicture, leftItem);

        int rightPosition = firstPosition + 1;
        // With an odd count the last row has no right item; for example, 7 items leave item 6
        // alone in row 3.
        if (items.size() > rightPosition) {

            // A recycled view may have had its right box hidden by an earlier short row, so the
            // box is shown again here.
            if(holder.rightBox.getVisibility() != View.VISIBLE) {
                holder.rightBox.setVisibility(View.VISIBLE);
            }
            LockScreenTheme rightItem = items.get(rightPosition);
            boolean isRightInstalled = AppInfo.isAppInstalled(context, rightItem.packageName);
            if(isRightInstalled) {
                rightItem.freeType = LockScreenTheme.FreeType.NONE;
            } else {
                rightItem.freeType = LockScreenTheme.FreeType.FREE;
            }
            if(rightItem.freeType == LockScreenTheme.FreeType.FREE) {
                holder.rightVipCorner.setVisibility(View.VISIBLE);
            } else {
                holder.rightVipCorner.setVisibility(View.GONE);
            }
            holder.rightThemeName.setVisibility(View.VISIBLE);
            holder.rightThemeName.setText(rightItem.themeName);
            String rightUrl = rightItem.imageResName;
            imageLoader.displayImage(rightUrl, holder.rightPicture, displayOptions, new ImageLoadListener(this, holder.rightProgress, holder.rightPicture, isCachedOnDisk(rightUrl)));
            attachTouchListener(holder.rightPicture);
            attachClickListener(holder.rightPicture, rightItem);
        } else {
            // INVISIBLE rather than GONE keeps the box's space in the layout, so the left cell
            // stays in place.
            holder.rightBox.setVisibility(View.INVISIBLE);
            holder.rightBox.setOnClickListener(null);
        }

        return convertView;
    }
}

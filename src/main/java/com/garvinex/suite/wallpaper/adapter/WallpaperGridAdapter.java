/*
 * Binds wallpapers into a two-column grid in which row n shows items 2n and 2n+1. A new row view
 * is sized once from the inherited screen width and caches its views in a WallpaperViewHolder tag;
 * recycled views reuse that holder. Each bind shows the corner badge only for items whose
 * wallpaper type is 1 and loads a thumbnail URL built from the item's image URL and the inherited
 * thumbnail size. When the item count is odd, the right cell of the last row is hidden.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.StringUtils;

import java.util.List;

public class WallpaperGridAdapter extends ImageGridAdapter<WallpaperModel> {

    public WallpaperGridAdapter(Context context, ImageLoader options) {
        super(context, options);
    }

    @Override
    public List<WallpaperModel> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row holds two wallpapers, so row 4 shows items 8 and 9.
        int firstPosition = position * 2;
        WallpaperViewHolder holder;
        // Only a newly inflated view is looked up and sized; a recycled view already has both.
        if (convertView == null) {
            holder = new WallpaperViewHolder();
            convertView = inflater.inflate(R.layout.fragment_grid_tab_item_new_for_mine, parent, false);
            holder.contentBox = (RelativeLayout) convertView.findViewById(R.id.grid_daily_content_box);

            holder.leftView = convertView.findViewById(R.id.view_left);
            holder.leftPicture = (ImageView) convertView.findViewById(R.id.img_picture_left);
            holder.leftVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_left);

            holder.rightView = convertView.findViewById(R.id.view_right);
            holder.rightPicture = (ImageView) convertView.findViewById(R.id.img_picture_right);
            holder.rightVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_right);

            holder.leftProgress = (ProgressBar) convertView.findViewById(R.id.progress_left);
            holder.rightProgress = (ProgressBar) convertView.findViewById(R.id.progress_right);


            int horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.grid_spacing_horizontal);

            // This local variable shadows the inherited field and subtracts two card margins, for
            // example 720 - 2 * 12 = 696 on a 720 px screen.
            int screenWidth = this.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.card_view_margin) * 2;
            // One gap separates the two cells: with 10 px of spacing, (696 - 10) / 2 = 343 px per
            // cell.
            int imageWidth = (screenWidth - horizontalSpacing) / 2;
            // The int product 16 * 343 = 5488 divided by 9f is 609.8, which truncates to a 609 px
            // height.
            int imageHeight = (int)(16 * imageWidth / (float)9);

            //对Grid中两个图片设置大小
            ViewGroup.LayoutParams leftParams = holder.leftView.getLayoutParams();
            leftParams.width = imageWidth;
            leftParams.height = imageHeight;

            holder.leftView.requestLayout();

            //对Grid中两个图片设置大小
            ViewGroup.LayoutParams rightParams = holder.rightView.getLayoutParams();
            rightParams.width = imageWidth;
            rightParams.height = imageHeight;

            holder.rightView.requestLayout();

            convertView.setTag(holder);
        } else {
            holder = (WallpaperViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams contentLayoutParams = holder.contentBox.getLayoutParams();
        // Here screenWidth is the inherited field, because the local variable above is scoped to
        // the inflation branch.
        contentLayoutParams.width = screenWidth;

        holder.contentBox.requestLayout();

        // firstPosition must be below items.size(); otherwise the list's get throws
        // IndexOutOfBoundsException.
        WallpaperModel leftItem = items.get(firstPosition);
        // Type 1 shows the badge and any other value hides it; both cases are set because the view
        // may be recycled.
        if(leftItem.getWallpaperType() == 1) {
            holder.leftVipCorner.setVisibility(View.VISIBLE);
        } else {
            holder.leftVipCorner.setVisibility(View.GONE);
        }
        // Every cell requests the same thumbnail size, taken from the inherited thumbWidth and
        // thumbHeight.
        String leftUrl = leftItem.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80", thumbWidth, thumbHeight);
        imageLoader.displayImage(leftUrl, holder.leftPicture, displayOptions, new ImageLoadListener(this, holder.leftProgress, holder.leftPicture, isCachedOnDisk(leftUrl)));
        attachTouchListener(holder.leftPicture);
        attachClickListener(holder.leftPicture, leftItem);

        int rightPosition = firstPosition + 1;
        // With an odd count the last row has no right item; for example, 9 items leave item 8
        // alone in row 4.
        if (items.size() > rightPosition) {

            // Shows the right cell again if a previous short row left it invisible.
            if(holder.rightView.getVisibility() != View.VISIBLE) {
                holder.rightView.setVisibility(View.VISIBLE);
            }
            WallpaperModel rightItem = items.get(rightPosition);
            if(rightItem.getWallpaperType() == 1) {
                holder.rightVipCorner.setVisibility(View.VISIBLE);
            } else {
                holder.rightVipCorner.setVisibility(View.GONE);
            }
            String rightUrl = rightItem.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80", thumbWidth, thumbHeight);
            imageLoader.displayImage(rightUrl, holder.rightPicture, displayOptions, new ImageLoadListener(this, holder.rightProgress, holder.rightPicture, isCachedOnDisk(rightUrl)));
            attachTouchListener(holder.rightPicture);
            attachClickListener(holder.rightPicture, rightItem);
        } else {
            // INVISIBLE rather than GONE keeps the right cell's space, so the left cell stays in
            // place.
            holder.rightView.setVisibility(View.INVISIBLE);
            holder.rightView.setOnClickListener(null);
        }

        return convertView;
    }
}

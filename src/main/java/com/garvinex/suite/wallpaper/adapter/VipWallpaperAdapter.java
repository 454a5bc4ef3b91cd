/*
 * Binds VIP wallpapers into a two-column grid in which row n shows items 2n and 2n+1. A new row
 * view is sized once from the inherited screen width and its child views are cached in a
 * VipViewHolder tag. Each bind loads a thumbnail URL built from the item's image URL and the
 * inherited thumbnail size. It also computes the time left from the item's start time plus its
 * length in days. FREE items show a limited-free badge and the source image instead of the time
 * left; all other items show the VIP badge and the remaining time.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.model.WallpaperModel;
import com.garvinex.suite.wallpaper.util.DateUtils;
import com.garvinex.suite.wallpaper.util.StringUtils;

import java.util.List;

public class VipWallpaperAdapter extends ImageGridAdapter<WallpaperModel> {

    public VipWallpaperAdapter(Context context, ImageLoader options) {
        super(context, options);
    }

    @Override
    public List<WallpaperModel> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row holds two wallpapers, so row 2 shows items 4 and 5.
        int firstPosition = position * 2;
        VipViewHolder holder;
        // Lookups and sizing happen only for a new view; a recycled view already carries its sized
        // cells and its holder.
        if (convertView == null) {
            holder = new VipViewHolder();
            convertView = inflater.inflate(R.layout.fragment_grid_tab_item_new_for_vip, parent, false);
            holder.contentBox = (RelativeLayout) convertView.findViewById(R.id.grid_daily_content_box);

            holder.leftView = convertView.findViewById(R.id.view_left);
            holder.leftPicture = (ImageView) convertView.findViewById(R.id.img_picture_left);
            holder.leftVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_left);
            holder.leftLimitTime = (TextView) convertView.findViewById(R.id.limit_time_left);
            holder.leftSource = (ImageView) convertView.findViewById(R.id.img_source_left);
            holder.leftLimitTimeIcon = (ImageView) convertView.findViewById(R.id.limit_time_icon_left);

            holder.rightView = convertView.findViewById(R.id.view_right);
            holder.rightPicture = (ImageView) convertView.findViewById(R.id.img_picture_right);
            holder.rightVipCorner = (ImageView) convertView.findViewById(R.id.img_vip_corner_right);
            holder.rightLimitTime = (TextView) convertView.findViewById(R.id.limit_time_right);
            holder.rightSource = (ImageView) convertView.findViewById(R.id.img_source_right);
            holder.rightLimitTimeIcon = (ImageView) convertView.findViewById(R.id.limit_time_icon_right);

            holder.leftProgress = (ProgressBar) convertView.findViewById(R.id.progress_left);
            holder.rightProgress = (ProgressBar) convertView.findViewById(R.id.progress_right);


            int horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.grid_spacing_horizontal);

            // This local variable shadows the inherited field and holds the screen width minus two
            // card margins, for example 1080 - 2 * 16 = 1048.
            int screenWidth = this.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.card_view_margin) * 2;
            // One horizontal gap separates the two cells: with 12 px of spacing, (1048 - 12) / 2 =
            // 518.
            int imageWidth = (screenWidth - horizontalSpacing) / 2;
            // Cells are 16:9 in height to width. The int product 16 * 518 = 8288 is divided by 9f
            // to give 920.9, which truncates to 920 px.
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
            holder = (VipViewHolder) convertView.getTag();
        }
        // Outside the inflation block, screenWidth is the inherited field again, so the content
        // box gets the full screen width on every bind.
        ViewGroup.LayoutParams contentLayoutParams = holder.contentBox.getLayoutParams();
        contentLayoutParams.width = screenWidth;

        holder.contentBox.requestLayout();


        // firstPosition must be below items.size(); otherwise the list's get throws
        // IndexOutOfBoundsException.
        WallpaperModel leftItem = items.get(firstPosition);

        // 显示左边的图
        holder.leftVipCorner.setVisibility(View.VISIBLE);
        // The parsed start plus getDays() whole days in milliseconds: 3 days adds 3 * 86,400,000 =
        // 259,200,000. The 24L keeps the product in long; in int it would overflow past 24 days.
        long endTime = DateUtils.parseDateTime(leftItem.getStartTime()) + leftItem.getDays() * 24L * 60 * 60 * 1000;
        // The remaining-time text is set even for FREE items, although their text view is hidden
        // further down.
        holder.leftLimitTime.setText(DateUtils.getTimeLeftText(context ,endTime));
        // The query string uses the inherited thumbWidth and thumbHeight, so every cell requests
        // the same thumbnail size.
        String leftUrl = leftItem.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80", thumbWidth, thumbHeight);
        // The listener receives this cell's progress bar and image view, plus whether the URL was
        // already cached on disk before loading.
        imageLoader.displayImage(leftUrl, holder.leftPicture, displayOptions, new ImageLoadListener(this, holder.leftProgress, holder.leftPicture, isCachedOnDisk(leftUrl)));
        attachTouchListener(holder.leftPicture);
        attachClickListener(holder.leftPicture, leftItem);
        // Both branches set all four views, so a recycled view keeps no badge or visibility from
        // the item it showed before.
        if(leftItem.mFreeType == WallpaperModel.FreeType.FREE){
            holder.leftVipCorner.setImageResource(R.drawable.layout_corner_limitedfree);
            holder.leftSource.setVisibility(View.VISIBLE);
            holder.leftLimitTime.setVisibility(View.GONE);
            holder.leftLimitTimeIcon.setVisibility(View.GONE);
        } else {
            holder.leftVipCorner.setImageResource(R.drawable.icon_vipwallpaper);
            holder.leftSource.setVisibility(View.GONE);
            holder.leftLimitTime.setVisibility(View.VISIBLE);
            holder.leftLimitTimeIcon.setVisibility(View.VISIBLE);
        }

        int rightPosition = firstPosition + 1;
        // With an odd count the last row has no right item; for example, 5 items leave item 4
        // alone in row 2.
        if (items.size() > rightPosition) {

            // Shows the right cell again if it was hidden when this view last displayed a short
            // final row.
            if(holder.rightView.getVisibility() != View.VISIBLE) {
                holder.rightView.setVisibility(View.VISIBLE);
            }
            WallpaperModel rightItem = items.get(rightPosition);
            // The badge is made visible on every bind; only its image changes, depending on
            // mFreeType below.
            holder.rightVipCorner.setVisibility(View.VISIBLE);

            // Reuses endTime, since the left value is no longer needed once its text is set.
            endTime = DateUtils.parseDateTime(rightItem.getStartTime()) + rightItem.getDays() * 24L * 60 * 60 * 1000;
            holder.rightLimitTime.setText(DateUtils.getTimeLeftText(context ,endTime));

            String rightUrl = rightItem.getImgUrl() + StringUtils.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/80", thumbWidth, thumbHeight);
            imageLoader.displayImage(rightUrl, holder.rightPicture, displayOptions, new ImageLoadListener(this, holder.rightProgress, holder.rightPicture, isCachedOnDisk(rightUrl)));
            attachTouchListener(holder.rightPicture);
            attachClickListener(holder.rightPicture, rightItem);

            if(rightItem.mFreeType == WallpaperModel.FreeType.FREE){
                holder.rightVipCorner.setImageResource(R.drawable.layout_corner_limitedfree);
                holder.rightSource.setVisibility(View.VISIBLE);
                holder.rightLimitTime.setVisibility(View.GONE);
                holder.rightLimitTimeIcon.setVisibility(View.GONE);
            } else {
                holder.rightVipCorner.setImageResource(R.drawable.icon_vipwallpaper);
                holder.rightSource.setVisibility(View.GONE);
                holder.rightLimitTime.setVisibility(View.VISIBLE);
                holder.rightLimitTimeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the right cell's space, so the left cell keeps its
            // width and position.
            holder.rightView.setVisibility(View.INVISIBLE);
            holder.rightView.setOnClickListener(null);
        }

        return convertView;
    }
}

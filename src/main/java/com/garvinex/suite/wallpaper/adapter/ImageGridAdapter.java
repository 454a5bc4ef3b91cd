/*
 * Base for grid adapters whose rows show two items: it holds the item list, the image loader and
 * its display options, and the screen, cell and thumbnail sizes subclasses use to size views and
 * request images. GridTouchListener writes each touch into moved and touchDownPoint,
 * ItemClickListener reads moved before passing a click to itemClickListener, and ImageLoadListener
 * stores loaded bitmaps in bitmapCache, all through one shared adapter instance. getCount counts
 * rows, one per two items.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garvinex.suite.utils.screen.ScreenUtils;
import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.wallpaper.download.StoragePaths;
import com.garvinex.suite.wallpaper.international.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class ImageGridAdapter<T> extends BaseAdapter {

    protected int thumbWidth;
    protected int thumbHeight;
    /**
     * Set by GridTouchListener on touch up; one flag serves every cell, so it reflects the last
     * touch anywhere in the grid.
     */
    protected boolean moved;
    protected OnItemClickListener itemClickListener;
    protected Context context;

    protected int spacePadding;
    protected int horizontalPadding;
    protected int screenWidth;
    protected int screenHeight;

    protected List<T> items;
    protected Point touchDownPoint;
    protected LayoutInflater inflater;
    protected Handler handler;
    protected ImageLoader imageLoader;
    protected DisplayImageOptions displayOptions;
    /**
     * The adapter's toString value, used by ImageLoadListener as the prefix of bitmapCache keys.
     */
    protected String tag;
    protected int touchSlop;
    protected int cellWidth;
    protected int cellHeight;
    protected Map<String, Bitmap> bitmapCache = new LinkedHashMap<String, Bitmap>();
    protected com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator filenameGenerator;
    private boolean ready;

    public ImageGridAdapter(Context context, ImageLoader imageLoader) {
        this.touchDownPoint = new Point();
        this.handler = new Handler();
        this.context = context;
        this.items = new LinkedList<T>();
        this.tag = this.toString();
        this.inflater = LayoutInflater.from(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Grid images are reset before loading, cached in memory and on disk, shown as a solid
        // colour while loading or for an empty URI, and decoded as ARGB_8888 scaled exactly to the
        // view.
        this.displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).showImageForEmptyUri(R.color.loading_grid_bg_color)
                .showImageOnLoading(R.color.loading_grid_bg_color).cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();

        this.imageLoader = imageLoader;
        this.filenameGenerator = new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getScreenHeight(context);
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.grid_hor_padding);
        this.spacePadding = context.getResources().getDimensionPixelSize(R.dimen.grid_space_padding);
        // Cells span the full screen width; height is two thirds of it on tablets and eight ninths
        // on phones, so a 1080 phone gives 960.
        this.cellWidth = this.screenWidth;
        if (ScreenUtils.isTablet(context)) {
            this.cellHeight = (int) (this.cellWidth * 2f / 3);// hard code
        } else {
            this.cellHeight = (int) (this.cellWidth * 8f / 9);// hard code
        }

        // The cell sizes must be set before updateThumbSize, which derives the thumbnail from
        // them.
        this.ready = true;
        updateThumbSize();
    }

    /**
     * Thumbnails are 30% of the cell on tablets and 40% on phones: a 1080 by 960 phone cell gives
     * 432 by 384.
     */
    protected void updateThumbSize() {
        if (ScreenUtils.isTablet(context)) {
            this.thumbWidth = (int) (this.cellWidth * 0.3f);
            this.thumbHeight = (int) (this.cellHeight * 0.3f);
        } else {
            this.thumbWidth = (int) (this.cellWidth * 0.4f);
            this.thumbHeight = (int) (this.cellHeight * 0.4f);
        }
    }

    protected void attachTouchListener(View view) {
        if (view != null) {
            view.setOnTouchListener(new GridTouchListener(this));
        }
    }

    protected void attachClickListener(View view, T item) {
        view.setOnClickListener(new ItemClickListener(this, item));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list is ignored; otherwise the contents are replaced in place and the view is
     * refreshed.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = new LinkedList<T>();
            }

            this.items.clear();
            this.items.addAll(items);
            onDataChanged();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Either axis past touchSlop counts as a move: with a slop of 16, a 10 by 20 pixel shift is a
     * move, a 16 by 16 shift is not.
     */
    protected boolean isMovedBeyondSlop(Point pos1, Point pos2) {
        return Math.abs(pos1.x - pos2.x) > touchSlop || Math.abs(pos1.y - pos2.y) > touchSlop;
    }

    /**
     * Looks in the image directory for the file the hash-code name generator gives for this exact
     * URL.
     */
    protected boolean isCachedOnDisk(String url) {
        return StorageUtils.fileExists(StoragePaths.getImagesDir(this.context) + File.separator
                + this.filenameGenerator.generate(url));
    }

    public void onDataChanged() {
        if (items == null) {
        }
    }

    public void appendItems(List<T> items) {
        if (this.items == null) {
            this.items = new LinkedList<T>();
        }

        this.items.addAll(items);
        onDataChanged();
        this.notifyDataSetChanged();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Rows of two, rounded up: 5 items give 3 rows; with no list the count is zero.
        return ready && items != null ? (int) Math.ceil(items.size() / 2f) : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

/*
 * Lists four fixed share actions, each bound to an inflated item view with an icon and a label,
 * and caches that view's children in a ShareViewHolder tag. On every bind the adapter sets the
 * icon and text for the action at that position and installs a ShareClickListener. That listener
 * forwards the chosen ShareType to whichever ShareListener was last passed to setListener.
 */
package com.garvinex.suite.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.international.R;

public class ShareAdapter extends BaseAdapter {

    public ShareMode mode;
    ShareListener listener;

    private Context context;
    private LayoutInflater inflater;

    /**
     * The array order is the row order and its length is the item count: position 0 shows
     * WALLPAPER and position 3 shows OTHER.
     */
    private ShareType[] shareTypes = new ShareType[]{ShareType.WALLPAPER, ShareType.DOWNLOAD, ShareType.LOCKER, ShareType.OTHER};

    public ShareAdapter(Context context, ShareMode mode) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
    }

    private void findViews(ShareViewHolder holder, View convertView) {
        holder.text = (TextView) convertView.findViewById(R.id.share_text);
        holder.icon = (ImageView) convertView.findViewById(R.id.share_icon);
        holder.box = (RelativeLayout) convertView.findViewById(R.id.share_box);
    }

    private void bindClickListener(ShareViewHolder holder, final ShareType type) {
        holder.box.setOnClickListener(new ShareClickListener(this, type));
    }

    private void bindShareItem(final ShareViewHolder holder, final ShareType type) {
        // The text is cleared first, so a type that matches none of the branches below shows no
        // leftover label from a recycled view.
        holder.text.setText("");
        // The line count comes from an integer resource, so it can vary by resource configuration.
        holder.text.setLines(context.getResources().getInteger(R.integer.sub_tool_text_line));
        if(type == ShareType.DOWNLOAD) {
            holder.icon.setImageResource(R.drawable.icon_download_selector);
            holder.text.setText(context.getString(R.string.share_to_download));
        }  else if (type == ShareType.OTHER) {
            holder.icon.setImageResource(R.drawable.icon_share_selector);
            holder.text.setText(context.getString(R.string.share));

        } else if(type == ShareType.WALLPAPER) {
            holder.icon.setImageResource(R.drawable.icon_use_selector);
            holder.text.setText(context.getString(R.string.set_wallpaper));
        } else if(type == ShareType.LOCKER) {
            holder.icon.setImageResource(R.drawable.icon_zuilocker_selector);
            holder.text.setText(context.getString(R.string.locker_ad_str));
        }
    }

    /**
     * Can be set before or after rows are bound, because the click listener reads adapter.listener
     * only at click time.
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shareTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout parameters are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.layout_home_share_item, null);
            holder = new ShareViewHolder(this);
            findViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        // Handles a recycled view whose tag is null by inflating a fresh view and holder, just as
        // for a new view.
        if(holder == null) {

            convertView = inflater.inflate(R.layout.layout_home_share_item, null);
            holder = new ShareViewHolder(this);
            findViews(holder, convertView);
            convertView.setTag(holder);

        }
        bindShareItem(holder, shareTypes[position]);
        // A new ShareClickListener is created on every bind and replaces the previous one on the
        // box.
        bindClickListener(holder, shareTypes[position]);

        return convertView;
    }
}

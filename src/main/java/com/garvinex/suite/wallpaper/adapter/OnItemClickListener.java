/*
 * Receives the item bound to a grid cell that was tapped.
 */
package com.garvinex.suite.wallpaper.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}

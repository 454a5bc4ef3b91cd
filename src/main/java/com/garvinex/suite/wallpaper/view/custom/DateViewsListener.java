/*
 * Contract for hiding and showing date views, each with a type-image flag and a callback for
 * completion.
 */
package com.garvinex.suite.wallpaper.view.custom;

public interface DateViewsListener {

    public void hideDateWithDesc(boolean withTypeImage, CompletionCallback callback);

    public void onShowDateViews(boolean withTypeImage, CompletionCallback callback);
}

/*
 * Posted by BitmapCheckThread after the cached file proved missing or invalid or a check threw. On
 * the handler's thread it hides the progress bar and shows the wallpaper failure message, unless
 * the fragment is destroyed by then.
 */
package com.garvinex.suite.wallpaper.daily;

import android.view.View;

import com.garvinex.suite.wallpaper.international.R;

class LoadFailTask implements Runnable {

    final BitmapCheckThread task;

    LoadFailTask(BitmapCheckThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        if ( !task.callback.owner.isDestroyed() ) {
            task.callback.owner.progressBar.setVisibility(View.GONE);
            task.callback.owner.failText.setText(task.callback.owner.getStringSafe(R.string.wallpaper_load_fail));
            task.callback.owner.showLoadFailure();
        }
    }
}

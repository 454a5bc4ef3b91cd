package com.drarivo.sdk.download.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastDispatchUtil {

    /**
     * Must run on the main thread; the download controller posts its toasts there.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

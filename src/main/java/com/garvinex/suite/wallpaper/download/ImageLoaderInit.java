package com.garvinex.suite.wallpaper.download;

import android.content.Context;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

import java.io.File;

/**
 * Builds a loader configuration rooted at StoragePaths.getImagesDir and hands it to g_2.a().
 */
public class ImageLoaderInit {

    public static void initImageLoader(Context context) {
        d_2 options = new f_2()
                .b(true)
                .c(true)
                .a();

        File imagesDir = new File(StoragePaths.getImagesDir(context));
        com.b.a.b.h config = new com.b.a.b.j(context)
                .a(3)
                .b(4)
                .a(options)
                .a()
                .a(new com.b.a.a.a.a.b(imagesDir))
                .a(com.b.a.b.a.h.LIFO)
                .a(new com.b.a.a.a.b.b())
                .a(3)
                .b();

        g_2.a().a(config);
    }
}

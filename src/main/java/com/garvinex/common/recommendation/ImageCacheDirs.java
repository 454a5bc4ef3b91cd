/*
 * Two relative directory paths joined with File.separator; with / as the separator,
 * SHORT_CACHE_PATH is nw/lib/images/cache, with no leading separator.
 */
package com.garvinex.common.recommendation;

import java.io.File;

public class ImageCacheDirs {
    public static final String SHORT_CACHE_PATH = "nw" + File.separator + "lib" + File.separator + "images" + File.separator + "cache";
    public static final String CACHE_PATH = "northwind" + File.separator + "lib" + File.separator + "images" + File.separator + "cache";
}

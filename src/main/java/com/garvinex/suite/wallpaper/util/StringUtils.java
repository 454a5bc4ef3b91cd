package com.garvinex.suite.wallpaper.util;

import java.util.Locale;

public class StringUtils {

    /**
     * String.format in a fixed locale, so numbers in URLs keep ASCII digits in every language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

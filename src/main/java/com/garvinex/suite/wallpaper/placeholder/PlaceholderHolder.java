/*
 * An empty final class that declares no fields or methods.
 */
package com.garvinex.suite.wallpaper.placeholder;

public final class PlaceholderHolder {
}

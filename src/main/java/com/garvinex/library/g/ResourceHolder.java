/*
 * Declares an empty final class with no fields, methods or nested types.
 */
package com.garvinex.library.g;

public final class ResourceHolder {
}

// Stand-in for a missing piece of the VK SDK (obfuscated name api.c, an SDK error).
package com.vk.sdk.api;

public class c {
    public static final int VK_CANCELED = -102;

    public final int errorCode;

    public c(int errorCode) {
        this.errorCode = errorCode;
    }
}

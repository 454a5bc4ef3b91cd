// Stand-in for a missing piece of the VK SDK (obfuscated name p, the SDK listener); the project's own
// com/vk/sdk files stay in src. a(c) captcha error, b(c) access denied, a(f) token expired, b(f) new token.
package com.vk.sdk;

import com.vk.sdk.api.c;

public abstract class p {
    public abstract void a(c error);

    public abstract void b(c error);

    public abstract void a(f token);

    public abstract void b(f token);
}

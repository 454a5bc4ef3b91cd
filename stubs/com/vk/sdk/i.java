// Stand-in for a missing piece of the VK SDK (obfuscated name i, the log-in page's client): j (cancel)
// and k (retry) act on its page b. No log-in page is opened here.
package com.vk.sdk;

class i {
    final Page b;

    i(Page page) {
        this.b = page;
    }

    interface Page {
        void finish();

        /**
         * Loads the log-in page again.
         */
        void a();
    }
}

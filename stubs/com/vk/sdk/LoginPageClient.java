// Stand-in for a missing piece of the VK SDK: the log-in page's client. LoginCancelClickListener and
// LoginRetryClickListener act on its page. No log-in page is opened here.
package com.vk.sdk;

class LoginPageClient {
    final Page page;

    LoginPageClient(Page page) {
        this.page = page;
    }

    interface Page {
        void finish();

        /**
         * Loads the log-in page again.
         */
        void loadPage();
    }
}

package com.vk.sdk;

import android.content.DialogInterface;

class LoginRetryClickListener implements DialogInterface.OnClickListener {
    final LoginPageClient client;

    LoginRetryClickListener(LoginPageClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls loadPage() on the client's page, whichever button was pressed.
        this.client.page.loadPage();
    }
}

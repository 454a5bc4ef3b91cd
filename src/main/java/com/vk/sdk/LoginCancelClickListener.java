package com.vk.sdk;

import android.content.DialogInterface;

class LoginCancelClickListener implements DialogInterface.OnClickListener {
    final LoginPageClient client;

    LoginCancelClickListener(LoginPageClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls finish() on the client's page, whichever button was pressed.
        this.client.page.finish();
    }
}

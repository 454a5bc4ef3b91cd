package com.vk.sdk;

import android.content.DialogInterface;

class j implements DialogInterface.OnClickListener {
final i a;

j(i owner) {
    this.a = owner;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    // Calls finish() on the owner's b, whichever button was pressed.
    this.a.b.finish();
}
}

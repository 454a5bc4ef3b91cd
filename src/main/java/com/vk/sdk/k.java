package com.vk.sdk;

import android.content.DialogInterface;

class k implements DialogInterface.OnClickListener {
final i a;

k(i owner) {
    this.a = owner;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    // Calls a() on the owner's b, whichever button was pressed.
    this.a.b.a();
}
}

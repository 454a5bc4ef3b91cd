// Stand-in for Google Play services instance ids (Google-only AARs): the service told when the token
// must be fetched again. Nothing refreshes a token here.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for Google Play services GCM (Google-only AARs): topic subscription, answered as on a device
// with Play services. Each token's topics are kept (in preferences) for getSubscribedTopics. No network.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GcmPubSub {
    private final SharedPreferences store;

    private GcmPubSub(Context context) {
        store = context.getSharedPreferences("com.google.android.gms.gcm.pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        Set<String> topics = new HashSet<String>(getSubscribedTopics(registrationToken));
        topics.add(topic);
        store.edit().putStringSet(registrationToken, topics).commit();
    }

    public Set<String> getSubscribedTopics(String registrationToken) {
        return store.getStringSet(registrationToken, new HashSet<String>());
    }
}

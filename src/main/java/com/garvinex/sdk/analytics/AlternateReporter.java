/*
 * Reports one event: the metric is encoded with LogEncoder, built into a message by
 * AltPayloadBuilder with env "0", and handed to sendLog to upload or cache.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.payload.AltPayloadBuilder;
import com.garvinex.sdk.analytics.util.LogEncoder;

public class AlternateReporter extends AnalyticsBase {

    public static void reportEvent(Context context, String action, String metric) {

        String msgJson = AltPayloadBuilder.build(context, action, "0", LogEncoder.encode(metric));
        sendLog(context, "0", msgJson);

    }

}

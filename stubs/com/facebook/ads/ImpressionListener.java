// Stand-in for Facebook Audience Network (served only as an AAR): an ad's impression event.
package com.facebook.ads;

public interface ImpressionListener {
    void onLoggingImpression(Ad ad);
}

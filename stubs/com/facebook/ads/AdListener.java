// Stand-in for Facebook Audience Network (served only as an AAR): an ad's load and click events.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}

// Stand-in for Facebook Audience Network (served only as an AAR): a native ad. The network never fills,
// so the only ads are those a test builds and hands to NativeAdsManager.handAds. A click on the
// registered view is reported to the ad listener; nothing is opened.
package com.facebook.ads;

import android.view.View;

public class NativeAd implements Ad {
    private final String title;
    private final String subtitle;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Image coverImage;
    private AdListener adListener;

    public NativeAd(String title, String subtitle, String body, String callToAction, Image icon, Image coverImage) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.coverImage = coverImage;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdSubtitle() {
        return subtitle;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Impressions aren't logged here.
     */
    public void setImpressionListener(ImpressionListener listener) {
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked(this);
            }
        });
    }

    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}

// Stand-in for AppLovin MAX (not served here): a loaded native ad's assets.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public class MaxNativeAd {
    private final String title;
    private final String body;
    private final String callToAction;
    private final MaxNativeAdImage icon;

    public MaxNativeAd(String title, String body, String callToAction, MaxNativeAdImage icon) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    /**
     * Wraps only a drawable here, whereas AppLovin's image may instead hold a URI, read with
     * getUri, with a null drawable.
     */
    public static class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}

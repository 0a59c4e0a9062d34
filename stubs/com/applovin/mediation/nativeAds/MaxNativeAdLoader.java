// Stand-in for AppLovin MAX (not served here): the native ad loader. A plain network: loadAd loads a
// plain native ad (fixed title, body, call to action and icon) for the unit asked.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxNativeAd nativeAd = new MaxNativeAd("Plain ad", "A plain ad for " + adUnitId, "Open",
                new MaxNativeAd.MaxNativeAdImage(new ColorDrawable(Color.GRAY)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoaded(null, new MaxAd() {
                public String getAdUnitId() {
                    return adUnitId;
                }

                public double getRevenue() {
                    return 0;
                }

                public MaxNativeAd getNativeAd() {
                    return nativeAd;
                }
            });
        });
    }
}

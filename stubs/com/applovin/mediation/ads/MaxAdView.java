// Stand-in for AppLovin MAX (not served here): a banner view. A plain network: loadAd loads a plain
// banner (an empty view) for the unit asked.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * One onAdLoaded per call and never onAdLoadFailed; no automatic refresh reloads it, as MAX
     * banners do.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(new MaxAd() {
                public String getAdUnitId() {
                    return adUnitId;
                }

                public double getRevenue() {
                    return 0;
                }
            });
        });
    }
}

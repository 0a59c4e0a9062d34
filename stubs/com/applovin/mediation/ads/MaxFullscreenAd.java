// Stand-in for AppLovin MAX (not served here): what its full-screen ads share. A plain network: loadAd
// loads a plain ad for the unit asked, showAd reports it displayed, paid (revenue 0) and then hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxFullscreenAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(final String adUnitId) {
        ad = new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public double getRevenue() {
                return 0;
            }
        };
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (listener == null) return;
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError() {
                public int getCode() {
                    return -23;
                }

                public String getMessage() {
                    return "Ad not ready";
                }
            });
            return;
        }
        ready = false;
        // All callbacks run synchronously inside showAd. MAX instead returns at once, shows its
        // own ad activity and calls onAdHidden only when the user closes it.
        listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(ad, null);
        listener.onAdHidden(ad);
    }
}

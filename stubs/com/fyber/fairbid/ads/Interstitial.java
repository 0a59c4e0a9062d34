// Stand-in for FairBid (not served here): interstitials. A plain network: request makes a plain ad of the
// placement available, show reports it shown (payout 0) and then hidden.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Interstitial {
    private static InterstitialListener listener;
    private static final Set<String> available = new HashSet<>();

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void request(final String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            available.add(placementId);
            if (listener != null) listener.onAvailable(placementId);
        });
    }

    public static boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    public static void show(String placementId, Activity activity) {
        if (listener == null) return;
        if (!available.remove(placementId)) {
            listener.onShowFailure(placementId, new ImpressionData());
            return;
        }
        listener.onShow(placementId, new ImpressionData());
        listener.onHide(placementId);
    }
}

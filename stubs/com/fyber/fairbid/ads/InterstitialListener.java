// Stand-in for FairBid (not served here): the interstitial callbacks, per placement id.
package com.fyber.fairbid.ads;

public interface InterstitialListener {
    void onShow(String placementId, ImpressionData impressionData);

    void onClick(String placementId);

    void onHide(String placementId);

    void onShowFailure(String placementId, ImpressionData impressionData);

    void onAvailable(String placementId);

    void onUnavailable(String placementId);
}

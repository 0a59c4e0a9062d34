// Stand-in for AppLovin MAX (not served here): a loaded ad; the app only keeps a reference to one, the SDK reads its unit and revenue, and a native ad's assets.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    double getRevenue();

    default com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }
}

// Stand-in for AppLovin MAX (not served here): the view MAX renders a native ad in (not used: the SDK
// binds the ad into the app's own layout).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}

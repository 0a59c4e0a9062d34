// Stand-in for AppLovin MAX (not served here): the native ad loader; the app only keeps a reference to one.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
}

/*
 * Each slot type carries a lowercase string; DortaLorInterstitialAd passes INTERSTITIAL's value to
 * its loader.
 */
package com.dortalor.android.sdk.ads.model

/** The kind of slot a house ad is requested for. */
enum class DortaLorAdType(val value: String) {
    OPEN("open"),
    INTERSTITIAL("interstitial"),
    BANNER("banner")
}

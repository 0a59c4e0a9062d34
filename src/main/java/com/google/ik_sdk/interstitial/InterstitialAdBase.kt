/*
 * Fixes the ad type and tracking key shared by every interstitial loader built on the generic ad
 * loader.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.controller.IkAdLoader
import com.dortalor.android.sdk.data.dto.AdNetwork

abstract class InterstitialAdBase(adNetwork: AdNetwork) : IkAdLoader(adNetwork) {
    final override fun getAdType(): String = "inter"
    /**
     * If getNetworkName returns "x", the key is "inter_x".
     */
    final override fun getTrackingKey(): String = "inter_${getNetworkName()}"
}

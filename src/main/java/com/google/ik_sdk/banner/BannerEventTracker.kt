/*
 * Maps the reporter's events onto SdkEventTracker actions under the "banner" format. Load, close
 * and click are tracked as loaded, closed and clicked, the reward index event counts as showed,
 * and an error becomes show_fail, which carries the error message instead of the ad UUID.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.tracking.SdkEventTracker

/**
 * Tracks a banner's ad events as "ad_track" actions of the banner format.
 */
internal class BannerEventTracker : AdEventReporter() {
    override fun reportAdLoad(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("loaded", adNetworkName, screen, adUUID)

    override fun reportAdClose(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("closed", adNetworkName, screen, adUUID)

    override fun reportAdClick(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("clicked", adNetworkName, screen, adUUID)

    /**
     * The index itself is not tracked; any value records one showed action.
     */
    override fun reportAdRewardIndex(adNetworkName: String, screen: String, scriptName: String, rewardIndex: Int, adUUID: String) =
        track("showed", adNetworkName, screen, adUUID)

    override fun reportAdError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        SdkEventTracker.trackAdAction("banner", "show_fail", screen, "ad_network" to adNetworkName, "message" to error.message)

    private fun track(status: String, adNetworkName: String, screen: String, adUUID: String) =
        SdkEventTracker.trackAdAction("banner", status, screen, "ad_network" to adNetworkName, "ad_uuid" to adUUID)
}

/*
 * Adapts banner ad events for tracking: each report method passes its arguments unchanged to a
 * BannerEventTracker built for that one call, so this class keeps no tracker in a field. Only the
 * click report also uses the optional show listener; load, close, reward and error events reach
 * the tracker alone.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

import com.google.ik_sdk.callback.AdEventReporter
import com.google.ik_sdk.callback.WidgetAdShowListener

internal class BannerEventListener(
    val listener: WidgetAdShowListener?,
) : AdEventReporter() {
    override fun reportAdLoad(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // A new BannerEventTracker is constructed on every call rather than held by this class.
        BannerEventTracker().reportAdLoad(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportAdClose(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerEventTracker().reportAdClose(adNetworkName, screen, scriptName, adUUID)
    }

    /**
     * Also notifies the listener before tracking the click.
     */
    override fun reportAdClick(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // With a null listener this notification is skipped, but the click is still tracked on the
        // next line.
        listener?.onAdClick()
        BannerEventTracker().reportAdClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportAdRewardIndex(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        rewardIndex: Int,
        adUUID: String
    ) {
        BannerEventTracker().reportAdRewardIndex(adNetworkName, screen, scriptName, rewardIndex, adUUID)
    }

    override fun reportAdError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        // Errors go only to the tracker; the listener is not told of failures through this method.
        BannerEventTracker().reportAdError(adNetworkName, screen, scriptName, error)
    }
}

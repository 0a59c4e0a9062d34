/*
 * Relays a primary native ad load's events to an optional caller listener. Success and clicks pass
 * straight through, but a failure is not reported directly. Instead it starts the widget's backup
 * load with the same config, context, unit id and placement.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.BannerAdsDto

class NativeAdsCustomListener(
    private val widget: IkmWidgetAdView,
    private val arr: BannerAdsDto,
    private val listener: CustomSDKAdsListenerAdapter?,
    private val context: Context,
    private val adUnitId: String,
    private val adPlacement: String,
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    /**
     * The backup is given a plain forwarder, so a failure of the backup reaches the caller rather
     * than starting yet another backup.
     */
    override fun onAdsLoadFail() {
        // Hand the failed load over to the backup mapping
        widget.mapCallBackup(
            arr,
            NativeAdsCustomFailListener(listener),
            context,
            adUnitId,
            adPlacement
        )
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}

/*
 * Receives a loaded result for the custom native path, attaches a NativeCustomAdsListener so that
 * its clicks reach the adapter, and stores the result as the widget's ccAdView.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

internal class NativeCustomLoadedCallback : (BaseLoadedAdsDto<*>?) -> Unit {
    private val adView: IkmWidgetAdView
    private val listener: CustomSDKAdsListenerAdapter?

    constructor(
        listener: CustomSDKAdsListenerAdapter?,
        adView: IkmWidgetAdView
    ) {
        this.adView = adView
        this.listener = listener
    }

    override fun invoke(it: BaseLoadedAdsDto<*>?) {
        // A null result gets no listener, and ccAdView is still overwritten with null.
        it?.listener = NativeCustomAdsListener(listener)
        adView.ccAdView = it
    }
}

/*
 * Listener for a native load. On failure it passes the saved bannerAdsDto, context, adUnitId and
 * adTag to adView.mapCallBackup, with the outer listener wrapped in NativeListenerAdsFailListener.
 * Success is forwarded to the listener; clicks are not.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.BannerAdsDto

class NativeListenerAds(
    private val adView: IkmWidgetAdView,
    private val bannerAdsDto: BannerAdsDto,
    private val listener: CustomSDKAdsListenerAdapter?,
    private val context: Context,
    private val adUnitId: String,
    private val adTag: String
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoadFail() {
        adView.mapCallBackup(
            bannerAdsDto,
            NativeListenerAdsFailListener(
                listener
            ),
            context, adUnitId, adTag
        )
    }

    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    override fun onAdClick() {

    }

}

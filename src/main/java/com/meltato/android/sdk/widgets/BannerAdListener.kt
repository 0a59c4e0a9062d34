/*
 * Reacts to the result of a banner load. On success or failure it hides the optional view, and on
 * success it also notifies the listener. On failure, a non-null bannerAdsDto goes to
 * adView.mapCallBackup with a BannerFailedToLoadListener that wraps the listener and failCallback;
 * a null bannerAdsDto runs failCallback directly.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.view.View
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BannerLoadCallback

class BannerAdListener(
    private val view: View?,
    private val bannerAdsDto: BannerAdsDto?,
    private val adView: IkmWidgetAdView,
    private val context: Context,
    private val adUnitId: String,
    private val adTag: String,
    private val failCallback: () -> Unit,
    private val listener: CustomSDKAdsListenerAdapter?
) : BannerLoadCallback {

    override fun onAdLoaded(fromMultiType: Boolean) {
        // The view is hidden on both outcomes, and the fromMultiType flag is not read.
        view?.visibility = View.GONE
        listener?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(fromMultiType: Boolean) {
        view?.visibility = View.GONE
        AppLogger.logDebug("IkmWidgetAdView onAdBannerFailed")
        bannerAdsDto?.let {
            adView.mapCallBackup(
                bannerAdsDto,
                BannerFailedToLoadListener(
                    listener,
                    failCallback
                ),
                context,
                adUnitId,
                adTag
            )
        } ?: run {
            failCallback.invoke()
        }
    }

}

/*
 * Hides the ad view passed in when its widget ad fails to show; a successful show does nothing,
 * and a click only runs the interface's default handler.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class LanguagesActivityInitWidgetAdListener(private val mainAdsNative: IkmWidgetAdView) :
    IKShowWidgetAdListener {
    override fun onAdShowed() {

    }

    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        try {
            // GONE also frees the ad's layout space, and any exception from this update is caught
            // and ignored.
            mainAdsNative.visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}

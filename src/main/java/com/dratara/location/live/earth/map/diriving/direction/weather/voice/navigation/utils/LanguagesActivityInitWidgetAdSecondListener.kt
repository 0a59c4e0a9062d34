/*
 * Handles the second widget ad slot the same way as the first: when showing fails, it writes a
 * debug log line and then hides the ad view passed in.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.util.Log
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class LanguagesActivityInitWidgetAdSecondListener(private val mainAdsNative: IkmWidgetAdView) :
    IKShowWidgetAdListener {
    override fun onAdShowed() {

    }

    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        Log.d("LanguagesActivity", "initWidgetAdSecond: 122")
        try {
            // GONE frees the slot's layout space, and any exception thrown here is caught and
            // ignored.
            mainAdsNative.visibility = View.GONE
        } catch (e: Exception) {
        }
    }
}

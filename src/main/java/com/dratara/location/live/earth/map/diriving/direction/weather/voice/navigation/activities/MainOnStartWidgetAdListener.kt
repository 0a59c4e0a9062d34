/*
 * Handles show callbacks for a widget ad on the main activity. It hides the ad view when showing
 * fails, and logs under the activity's TAG when the ad is shown or clicked.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.util.Log
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class MainOnStartWidgetAdListener(
    private val adsView: IkmWidgetAdView,
    private val activity: Main_Activity
) : IKShowWidgetAdListener {
    /**
     * INVISIBLE hides the ad but keeps its space in the layout, and any exception from the
     * visibility change is swallowed.
     */
    override fun onAdShowFail(error: IKAdError) {
        try {
            adsView.visibility = View.INVISIBLE
        } catch (e: Exception) {
        }
    }

    override fun onAdClick() {
        super.onAdClick()
        Log.e(activity.TAG, "onAdShowed: showed banner")
    }



    override fun onAdShowed() {
        Log.e(activity.TAG, "onAdShowed: showed banner")
    }

}

/*
 * Collapses the given widget ad view when its ad fails to show, and does nothing when it shows.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class MainExitWidgetAdListener(private val mainAdsNative: IkmWidgetAdView) : IKShowWidgetAdListener {
    /**
     * Nothing to do on success; the view keeps its current visibility.
     */
    override fun onAdShowed() {

    }

    /**
     * A failed widget ad is set to GONE so it frees its layout space; errors while hiding are
     * ignored.
     */
    override fun onAdShowFail(error: IKAdError) {
        try {
            mainAdsNative.visibility = View.GONE
        }catch (_: Exception){}
    }
}

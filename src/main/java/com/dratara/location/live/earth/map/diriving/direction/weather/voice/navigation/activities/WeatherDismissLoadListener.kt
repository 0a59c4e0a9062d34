/*
 * WeatherAdListener.onAdsDismiss passes this to its weatherscr_click_back preload; it holds no
 * state.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Result of the preload started after dismissal is ignored entirely.
 */
class WeatherDismissLoadListener : IKLoadAdListener {
    override fun onAdLoaded() {

    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}

/*
 * Passed to the weatherscr_click_back preload on the ad-free first-click path in
 * WeatherAnimationListener; it has no fields.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Both load results are ignored; a failed preload is simply dropped.
 */
class WeatherLoadListener : IKLoadAdListener {
    override fun onAdLoaded() {

    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}

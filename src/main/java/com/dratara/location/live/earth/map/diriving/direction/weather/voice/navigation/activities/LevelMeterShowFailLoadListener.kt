/*
 * Load callback for the back-placement ad requested when the level meter interstitial failed to
 * show; both callbacks ignore the result.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

internal class LevelMeterShowFailLoadListener : IKLoadAdListener {
    override fun onAdLoaded() {

    }

    override fun onAdLoadFail(error: IKAdError) {

    }
}

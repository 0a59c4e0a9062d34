/*
 * Load callback for the back-placement ad requested on the world clock's ad-free first click; both
 * callbacks ignore the result.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

internal class WorldClockLoadListener : IKLoadAdListener {
    override fun onAdLoaded() {

    }

    override fun onAdLoadFail(error: IKAdError) {

    }
}

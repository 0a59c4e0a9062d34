/*
 * Implements an ad-load listener that does nothing on either callback, so load success or failure
 * goes unhandled.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

internal class ClickAdShowFailLoadListener : IKLoadAdListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}

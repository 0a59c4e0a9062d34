/*
 * Implements the SDK's load-ad callback with empty bodies, so both a successful load and a failure
 * are ignored.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

class AreaLoadAdListener : IKLoadAdListener {
    override fun onAdLoadFail(p0: IKAdError) {

    }

    override fun onAdLoaded() {

    }
}

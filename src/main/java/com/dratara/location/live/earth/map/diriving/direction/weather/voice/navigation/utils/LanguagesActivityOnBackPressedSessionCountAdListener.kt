/*
 * Carries no state, so each new instance is interchangeable with the rest.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Both callbacks are empty, so the load result is ignored and only the listener type is needed.
 */
class LanguagesActivityOnBackPressedSessionCountAdListener : IKLoadAdListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}

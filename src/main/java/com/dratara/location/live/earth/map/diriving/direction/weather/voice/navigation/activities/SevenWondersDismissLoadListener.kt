/*
 * SevenWondersAdListener.onAdsDismiss passes this to the sevenwonderscr_click_back preload; both
 * callbacks are empty, so that preload's outcome triggers nothing.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Ignores the load result, so the preload never blocks navigation.
 */
class SevenWondersDismissLoadListener: IKLoadAdListener {
    override fun onAdLoadFail(error: IKAdError) {

    }

    override fun onAdLoaded() {

    }
}

/*
 * Has no fields and takes no arguments, so every instance behaves the same and creating one has no
 * side effects.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

/**
 * Both callbacks are empty, so the load result is ignored and this listener only satisfies the
 * IKLoadAdListener parameter.
 */
class LanguagesActivityApplyLangFirstInstallAdListener : IKLoadAdListener {
    override fun onAdLoaded() {
    }

    /**
     * A load failure is swallowed here and nothing reacts to it.
     */
    override fun onAdLoadFail(error: IKAdError) {
    }
}

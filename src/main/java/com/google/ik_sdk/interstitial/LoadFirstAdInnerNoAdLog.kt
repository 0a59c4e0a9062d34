/*
 * Lazily builds the log text for a first-ad load failure, interpolating the string form of the
 * no-ad-from-server error code on each call.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadFirstAdInnerNoAdLog : Function0<String> {

    private fun buildNoAdFromServerMessage(): String =
        "loadFirstAdInner_ onAdLoadFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"

    override fun invoke(): String = buildNoAdFromServerMessage()
}

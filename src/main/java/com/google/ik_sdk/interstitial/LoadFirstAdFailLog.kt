/*
 * Lazy log message builder that embeds the string form of the given load error.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadFirstAdFailLog(
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner_ onAdLoadFail_ ${error}"
    }
}

/*
 * Lazily builds the log text for a failed first-ad load, embedding the error's string form.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadFirstAdInnerFailLog(private val error: IKAdError) : Function0<String> {

    override fun invoke(): String = "loadFirstAdInner_ onAdLoadFail_ $error"
}

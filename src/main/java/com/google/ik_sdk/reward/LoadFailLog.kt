/*
 * Supplies debug text that embeds the given load error's string form.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LoadFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "onAdLoadFail_ $error"
}

/*
 * Builds the debug message for a failed first-open show by appending the error's string form.
 */
package com.google.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String {
        return "FirstOpenApp onAdsShowFail_ $error"
    }
}

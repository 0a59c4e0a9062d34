/*
 * Holds the error and formats it into the text only when invoked, using the error's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Log line of the banner controllers, built only when logged.
 */
internal class AdLoadFailLog(private val error: IKAdError) : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdLoadFail_ $error"
}

/*
 * Builds a debug message for a failed backup load, including the error it was constructed with.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class BackupLoadFailLog(private val error: IKAdError) : () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ onAdLoadFail_ $error"
}

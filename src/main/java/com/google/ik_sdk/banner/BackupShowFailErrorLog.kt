/*
 * Builds the debug text for a failed backup banner show, adding the error's string form, only when
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class BackupShowFailErrorLog(val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowFail_ $error"
}

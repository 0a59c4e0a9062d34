/*
 * Supplies, on invocation, the showAdNetworkBackup_ failure message with the given error's string
 * form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowNetworkBackupFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowFail_ $error"
    }
}

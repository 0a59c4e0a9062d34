/*
 * Builds the message for a backup network's failed show, adding the error's text only when the
 * message is read.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Log line of the banner controllers, built only when logged.
 */
internal class ShowAdNetworkErrorLog(private val error: IKAdError) : () -> Any {
    override fun invoke() = "showAdNetworkBackup_ onAdShowFail_ $error"
}

/*
 * Lazily built log message that reports whether an MREC DTO is present, rendered through
 * CoroutineLauncher.toText.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

internal class MrecDtoLogMessage(private val dto: IKSdkMRECDto?) : () -> String {
    override fun invoke(): String = "getDefaultXml_ sdkMrec=${CoroutineLauncher.toText(dto != null)}"
}

/*
 * Builds a debug message, only when invoked, telling whether the open config parsed into a
 * non-null object.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

/**
 * Kotlin Lambda class for OpenDto log message
 */
class OpenDtoLogMessage(val dto: IKSdkOpenDto?) : () -> String {
    override fun invoke(): String {
        return "getDefaultXml_ sdkOpen=" + CoroutineLauncher.toLogValue(dto != null)
    }
}

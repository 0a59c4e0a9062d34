/*
 * Builds a log message lazily, reporting only whether a native DTO was supplied, formatted through
 * logT.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.logT
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

internal class NativeDtoLogMessage(
    private val nativeDto: IKSdkNativeDto?
) : Function0<String> {

    override fun invoke(): String {
        return "getDefaultXml_ sdkNative=${(nativeDto != null).logT()}"
    }
}

/*
 * Builds a lazy log line stating whether the custom NCL config carries any data. A null dto, or
 * null or empty data, reports false through CoroutineLauncher.formatBoolean.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

internal class NclConfigLogMessage(private val dto: IKSdkCustomNCLDto?) : () -> String {
    override fun invoke(): String {
        val hasData = !(dto?.data.isNullOrEmpty())
        return "getDefaultXml_ configNCL=${CoroutineLauncher.formatBoolean(hasData)}"
    }
}

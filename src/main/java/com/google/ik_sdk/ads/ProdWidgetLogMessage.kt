/*
 * Builds a log message that reports whether the product widget config has any data; a null config
 * or null data counts as empty.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

class ProdWidgetLogMessage(private val configWidget: IKSdkProdWidgetDto?) : () -> String {
    override fun invoke(): String {
        return "getDefaultXml_ configWidget=" + CoroutineLauncher.toLogValue(!configWidget?.data.isNullOrEmpty())
    }
}

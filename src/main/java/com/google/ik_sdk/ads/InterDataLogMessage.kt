/*
 * Builds a log line from the interstitial settings' toString, or from "null" when there are none.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

internal class InterDataLogMessage(private val dto: IKSdkInterDto?) : () -> String {
    override fun invoke(): String = "parseInterData_ $dto"
}

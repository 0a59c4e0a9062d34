/*
 * Builds a log line that says only whether banner collapse settings were found, not what they
 * contain.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class BannerCollapseLog(private val dto: IKSdkBannerCollapseDto?) : () -> String {
    override fun invoke(): String = "getDefaultXml_ sdkBannerCollapse=${dto != null}"
}

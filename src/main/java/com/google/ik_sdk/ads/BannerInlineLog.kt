/*
 * Supplies a log message, built only when invoked, that records through CoroutineLauncher.toNot0
 * whether banner-inline data was given.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.google.ik_sdk.connect.CoroutineLauncher

internal class BannerInlineLog(private val bannerInline: IKSdkBannerInlineDto?) :
    Function0<String> {
    override fun invoke(): String =
        "getDefaultXml_ sdkBannerInline=${CoroutineLauncher.toNot0(bannerInline != null)}"
}

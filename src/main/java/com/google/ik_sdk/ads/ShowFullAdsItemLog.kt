/*
 * Builds a log line naming a full ad item and its error code, which is printed as "null" when
 * absent.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ShowFullAdsItemLog(
    private val adName: String,
    private val errorCode: IKSdkErrorCode?
) : () -> String {
    override fun invoke(): String = "showFullAds item ads valid $adName ,errorCode=$errorCode"
}

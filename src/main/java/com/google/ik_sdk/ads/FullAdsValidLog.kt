/*
 * On each invocation, builds a log message holding the ad id and error code.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class FullAdsValidLog(private val adId: String, private val errorCode: IKSdkErrorCode) : () -> String {
    override fun invoke(): String {
        return "showFullAds item ads valid $adId" + " ,errorCode="+ errorCode
    }
}

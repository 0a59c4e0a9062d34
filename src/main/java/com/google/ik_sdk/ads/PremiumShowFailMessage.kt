/*
 * Builds a lazy log message for a full-screen show rejected because the user is premium.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PremiumShowFailMessage : Function0<String> {

    override fun invoke(): String {
        return "showFullAds_ onAdsShowFail_ " + IKSdkErrorCode.USER_PREMIUM
    }
}

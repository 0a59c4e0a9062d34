package com.google.ik_sdk.interstitial

import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.connect.logDebugWithCaller
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

internal suspend fun interstitialLoadCoroutine(
    override: InterstitialLoadCallbackWrapper,
    allDataAdapter: List<IKSdkDataOpLocalDto>?,
) {
    val checker = InterAdPresenter
    // Premium users get USER_PREMIUM at once, and no source is loaded.
    if (!PremiumChecker.canLoadAds()) {
        override.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        logDebugWithCaller("InterController_", LoadFirstAdsFailLog)
    } else {
        // The US locale keeps the digits in the "dd/MM/yyyy" shape so they match validDate on any
        // device.
        val todayStr = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis()) ?: ""
        
        // The first "inter" entry dated today with adapters wins; the result is null if none
        // matches.
        val inter = (allDataAdapter?.firstOrNull { it.validDate == todayStr && !it.adapters.isNullOrEmpty() && it.label == "inter" }) ?.adapters
        checker.loadSdkData()
        // Enabled "nfx" adapters take priority over today's list; an empty nfx list falls through.
        if (AdConfig.nfxEnabled) {
            val filterSorted = checker.sdkData
                ?.adapters
                ?.filter { it.enable && it.label == "nfx" }
                ?.sortedWith(NfxAdapterComparator())
            if (!filterSorted.isNullOrEmpty()) {
                logDebugWithCaller("InterController_", NfxAdsLogMessage)
                logDebugWithCaller("InterController_", LoadFirstAdInnerLog)
                // coroutineScope waits for the load to finish before this function returns.
                coroutineScope {
                    loadFirstAdsCoroutine(filterSorted.toMutableList(), override)
                }
                return
            }
        }

        // Today's adapters come first; enabled "start" adapters are the fallback.
        if (inter != null && inter.isNotEmpty()) {
            logDebugWithCaller("InterController_", LoadFirstAdsInnerTrace)
            logDebugWithCaller("InterController_", LoadFirstAdInnerLog)
            coroutineScope {
                loadFirstAdsCoroutine(inter.toMutableList(), override)
            }

        } else {
            // Without SDK data nothing is loaded and no callback is made
            val sdkData = checker.sdkData
            if (sdkData != null) {
                val filterSorted = sdkData
                    .adapters
                    ?.filter { it.enable && it.label == "start" }
                    ?.sortedWith(StartAdapterComparator())

                // A null or empty "start" list reports NO_DATA_TO_LOAD_AD.
                if (filterSorted.isNullOrEmpty()) {
                    override.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                    logDebugWithCaller("InterController_", LoadFirstAdsNoDataFailLog)
                } else {
                    logDebugWithCaller("InterController_", LoadFirstAdsInnerLog)
                    logDebugWithCaller("InterController_", LoadFirstAdInnerLog)
                    coroutineScope {
                        loadFirstAdsCoroutine(filterSorted.toMutableList(), override)
                    }
                }
            }
        }
    }
}

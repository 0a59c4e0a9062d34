/*
 * Chooses which list of app-open adapters to load first and passes it with the caller's callback
 * to firstAdLoad. A premium check runs first. Then today's locally saved open adapters are looked
 * up and AppOpenManager._awaitReady() is called. The preference order is enabled nfx adapters,
 * then the local list, then enabled start adapters. If none of these gives a non-empty list, the
 * callback gets NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.appopen

import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.coroutineScope

internal class AppOpenLoadTaskImpl(
    private val callback: LoadCallbackWrapper,
    private val localDtos: List<IKSdkDataOpLocalDto>?
) {
    suspend fun loadFirstAd() {
        // A premium denial ends the call before the date is read or the manager is awaited, so the
        // callback gets USER_PREMIUM and no load starts.
        if (!PremiumChecker.isAllowed()) {
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLog.logDebugWithCaller(TAG, PremiumDeniedLog)
            return
        }

        // The date is day/month/year text in Locale.US and is compared verbatim with validDate, so
        // a list saved for any other day never matches.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis())

        // Locally stored "open" adapters are only used on the day they were saved for
        val localAdapters = if (localDtos.isNullOrEmpty()) {
            null
        } else localDtos.firstOrNull { it.validDate == date && !it.adapters.isNullOrEmpty() && it.label == AD_LABEL_OPEN }?.adapters

        // This is called before _baseDto is read, so both the nfx and start lookups read it only
        // after this returns.
        AppOpenManager._awaitReady()

        AdLog.logDebugWithCaller(TAG, AppOpenStartLog)

        if (AdConfig.nfxEnabled) {
            // Only enabled nfx entries are kept, in ascending priority: priorities 3, 1, 2 become
            // 1, 2, 3.
            val nfxAdapters = AppOpenManager._baseDto?.adapters?.filter { it.enable && it.label == AD_LABEL_NFX }?.sortedWith(compareBy { it.priority })

            if (nfxAdapters != null && !nfxAdapters.isEmpty()) {
                AdLog.logDebugWithCaller(TAG, NfxPathLog)
                val loadCallbackWrapper = callback
                AdLog.logDebugWithCaller(TAG, LoadFirstAdInnerLog)
                coroutineScope { firstAdLoad(nfxAdapters, loadCallbackWrapper) }
                return
            }
        }

        // This point is reached when nfx is off or has no enabled adapters, and today's local list
        // wins over the start adapters.
        if (localAdapters == null || localAdapters.isEmpty()) {

            val startAdapters = AppOpenManager._baseDto?.adapters?.filter { it.enable && it.label == AD_LABEL_START }?.sortedWith(compareBy { it.priority })

            if (startAdapters == null || startAdapters.isEmpty()) {
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                AdLog.logDebugWithCaller(TAG, NoDataToLoadLog)
                return
            } else {
                AdLog.logDebugWithCaller(TAG, LoadFirstAdInnerStartLog)
                val loadCallbackWrapper2 = callback
                AdLog.logDebugWithCaller(TAG, LoadFirstAdInnerLog)
                coroutineScope { firstAdLoad(startAdapters, loadCallbackWrapper2) }
                return
            }
        } else {
            AdLog.logDebugWithCaller(TAG, LoadFirstAdInnerCachedLog)
            val loadCallbackWrapper3 = callback
            AdLog.logDebugWithCaller(TAG, LoadFirstAdInnerLog)
            coroutineScope { firstAdLoad(localAdapters, loadCallbackWrapper3) }
            return
        }
    }

    private companion object {
        const val TAG = "AppOpenController_"
        const val AD_LABEL_OPEN = "open"
        const val AD_LABEL_NFX = "nfx"
        const val AD_LABEL_START = "start"
    }
}

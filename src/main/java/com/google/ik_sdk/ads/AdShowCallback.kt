/*
 * Forwards ad-show events to an SdkAdListener, posting each listener call onto the given Handler's
 * thread, and records the show time in the shared AdCache.
 */
package com.google.ik_sdk.ads

import android.os.Handler
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowCallback(
    private val handler: Handler,
    private val adCache: AdCache,
    private val adId: String,
    private val cacheTime: Long,
    private val sdkListener: SdkAdListener
) : AdShowListener {

    /**
     * Returns at once without waiting for anything.
     */
    override suspend fun awaitAdShow() = Unit

    override fun onAdProgress(progress: Int) {
        handler.post { sdkListener.onAdsShowed() }
        // This write happens on the calling thread, not inside the posted block, and every
        // progress call overwrites adId's entry with cacheTime whatever the progress value.
        adCache.lastShowTimes[adId] = cacheTime
    }

    override fun onAdDismiss() {
        handler.post { sdkListener.onAdsDismiss() }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post {
            AdLog.logDebugWithCaller("CoreController_", ShowFailLog(error))
            sdkListener.onAdsShowFail(error)
        }
    }
}

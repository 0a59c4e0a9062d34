/*
 * Relays ad show events to a ShowAdsCallback by posting each one through the given Handler,
 * logging along the way. It also records when each ad unit was shown.
 */
package com.google.ik_sdk.ads

import android.os.Handler
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class SdkAdShowListener(
    private val handler: Handler,
    private val controller: AdCache,
    private val adUnitId: String,
    private val showTime: Long,
    private val sdkAdListener: ShowAdsCallback
) : AdShowListener {

    override suspend fun awaitAdShow() {}

    override fun onAdProgress(progress: Int) {
        AdLog.logDebugWithCaller("CoreController_", AdShowedLog)

        // The handler decides which thread runs the callback. The show time is recorded without
        // waiting for the posted callback.
        handler.post {
            sdkAdListener.onAdsShowed()
        }

        // Entries are keyed by ad unit id, so a later show of the same unit overwrites its earlier
        // time.
        controller.lastShowTimes[adUnitId] = showTime
    }

    override fun onAdDismiss() {
        AdLog.logDebugWithCaller("CoreController_", DismissLog)

        handler.post {
            sdkAdListener.onAdsDismiss()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post {
            AdLog.logDebugWithCaller("CoreController_", ShowFailLogMessage(error))
            sdkAdListener.onAdsShowFail(error)
        }
    }
}

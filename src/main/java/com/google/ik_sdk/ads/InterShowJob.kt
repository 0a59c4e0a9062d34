/*
 * Tries to show an interstitial for one screen. A sequence of gates runs first, and each one
 * reports a failure and returns early. Failures after the pre_show event go through SdkAdListener,
 * which is built from the caller's listener. The show request gives AdShowCallback the adsManager
 * cache, the screen as adId and the timestamp taken before the throttle check.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.reward.SdkStateHolder
import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class InterShowJob(
    private val listener: IKShowAdListener?,
    private val screen: String,
    private val adsManager: AdCache,
    private val activity: Activity,
    private val showLoading: Boolean,
) {
    suspend operator fun invoke() {

        AdLog.logDebugWithCaller("CoreController_", ShowFullAdsStartLog(screen))

        if (!PremiumChecker.isPremium()) {
            val errorAdError = IKAdError(IKSdkErrorCode.USER_PREMIUM)
            listener?.onAdsShowFail(errorAdError)
            AdLog.logDebugWithCaller("CoreController_", PremiumShowFailMessage)
            return
        }

        SdkEventTracker.trackAdAction("inter", "pre_show", screen)
        val adShowListener = SdkAdListener(listener, screen)

        // Refuses to show while the interstitial presenter, AppOpenManager or SdkStateHolder state
        // reports that an ad is on screen.
        if (AdLoadChecker.InterAdPresenter.isShowing || AppOpenManager.isShowing || SdkStateHolder.state.isShowing) {
            adShowListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            AdLog.logDebugWithCaller("CoreController_", ShowOtherAdsShowingLog)
            return
        } else {
            // This value is taken once. It is used both for the 500 ms throttle and as
            // AdShowCallback's cacheTime.
            val currentTimeShows = System.currentTimeMillis()
            var lastTimeShow: Long = 0

            // The start screen skips the throttle. A screen with no recorded show reads 0, so the
            // gap equals the full current time and passes. Example: a last show at 10000 ms and
            // now at 10300 ms gives 300, which is below 500 and fails with SHOW_ADS_FAST.
            if (screen != "start") {
                lastTimeShow = adsManager.lastShowTimes[screen] ?: 0L
                // time check extra
                if (currentTimeShows - lastTimeShow < 500L) {
                    adShowListener.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
                    AdLog.logDebugWithCaller(
                        "CoreController_",
                        ShowFullAdsBlockTimeLambda(currentTimeShows, lastTimeShow))
                    AdLog.logDebugWithCaller("CoreController_", ShowAdsFastFailLog)
                    return
                }
            }
            // run is Kotlin's scope function, so the block executes immediately on the current
            // thread. The main-looper Handler is only passed on as AdShowCallback's handler.
            Handler(Looper.getMainLooper()).run {
                AdLoadChecker.InterAdPresenter.show(
                    activity, screen,
                    showLoading,
                    placementExist = false,
                    AdShowCallback(
                        handler = this,
                        adCache = adsManager,
                        adId = screen,
                        cacheTime = currentTimeShows,
                        sdkListener = adShowListener
                    )
                )
            }
        }
    }
}

/*
 * Shows an app-open ad for a screen after gates checked in order: PremiumChecker.canShowAds, no
 * other ad showing, then the screen's open-ad detail being enabled. The first gate that fails
 * reports an IKAdError, logs, and ends the call.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.splash.AdResultCallback
import com.google.ik_sdk.appopen.AdListener
import com.google.ik_sdk.appopen.AppOpenAdFlow
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.appopen.AppOpenShowLog
import com.google.ik_sdk.tracking.SdkEventTracker
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.callback.AdShowCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class ShowAppOpenJob(
    private val listener: AdShowCallback?,
    private val screen: String,
    private val controller: AdCache,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!PremiumChecker.canShowAds()) {
            // The raw listener, not the adapter, gets this failure, and a non-null listener must
            // implement AdResultCallback or the cast throws ClassCastException.
            if (listener != null) (listener as AdResultCallback).onShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLog.log("CoreController_", PremiumUserLog)
            return
        }
        // Tracked only after the premium gate passes, so blocked premium users record no pre_show
        // event.
        SdkEventTracker.trackAdAction("open", "pre_show", screen)
        // From here on every failure is reported through this adapter built from the listener and
        // screen.
        val newListener = AdShowListenerAdapter(listener, screen)
        if (controller.isAnOtherAdsShowing()) {
            newListener.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            AdLog.log("CoreController_", OtherAdsShowingLog(activity))
            return
        }
        AdLog.log("CoreController_", OpenDetailCheckLog)
        // A missing ads manager or a null detail both leave data null, which ends as
        // NO_SCREEN_ID_AD below.
        val data = controller.currentAdsManager()?.loadProdOpenDetail(screen)
        if (data?.enable == true) {
            val callback = newListener
            AdLog.log("AppOpenController_", AppOpenShowLog)

            // One shared holder, passed to both AdListener and AppOpenAdFlow.
            val ikAppOpen = Ref.ObjectRef<Job?>()
            val adListener = AdListener(ikAppOpen, callback, activity)
            // The flow is launched without waiting, so invoke returns before it runs on
            // Dispatchers.Default.
            CoroutineLauncher.launch(
                AppOpenManager.scope,
                Dispatchers.Default
            ) { AppOpenAdFlow(arrayListOf(), ikAppOpen, callback, activity, screen, adListener, AppOpenManager).run(this) }
        } else {
            // Example: a detail present with enable false or null yields DISABLE_SHOW; only a null
            // detail yields NO_SCREEN_ID_AD.
            val error = if (data == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            newListener.onAdShowFail(IKAdError(error))
            AdLog.log("CoreController_", ScreenLogMessage(screen, error))
        }
    }
}

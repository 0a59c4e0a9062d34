/*
 * Starts showing an app-open ad for one screen. A chain of gates runs first, and each one reports
 * a failure to a listener and returns early. Only when every gate passes is an AppOpenAdFlow built
 * and launched. Failures after the pre_show tracking event go through AppOpenShowCallback, which
 * is built from the caller's listener. AdListener and the flow share one mutable Job reference.
 * invoke returns once the flow is launched and does not wait for it.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.google.ik_sdk.appopen.AppOpenAdFlow
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.appopen.AdListener
import com.google.ik_sdk.appopen.AppOpenShowAdsLog
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class AppOpenShowJob(
    private val listener: IKShowAdListener?,
    private val screenInter: String,
    private val controller: AdCache,
    private val contextAct: Activity,
) {

    suspend operator fun invoke() {

        // Check user premium
        if (!PremiumChecker.isPremium()) {
            val errorAdError = IKAdError(IKSdkErrorCode.USER_PREMIUM)
            listener?.onAdsShowFail(errorAdError)
            AdLog.logDebugWithCaller("CoreController_", ShowFullAdsErrorLogMessage)
            return
        }

        SdkEventTracker.trackAdAction("open", "pre_show", screenInter)

        // Wrap listener
        val newListenerAdShowCallback = AppOpenShowCallback(listener, screenInter)

        // CHECK OTHER ADS @ SHOWING
        if (controller.isAnOtherAdsShowing()) {
            // This failure goes through the wrapped AppOpenShowCallback, unlike the earlier gate,
            // which reports straight to the caller's listener.
            newListenerAdShowCallback.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.OTHER_ADS_SHOWING
                )
            )
            AdLog.logDebugWithCaller("CoreController_", ShowFullAdsBlockLog)
            return
        }

        AdLog.logDebugWithCaller("CoreController_", AppOpenShowTrackingLog)

        val configDefault = controller.currentAdsManager()?.loadProdOpenDetail(screenInter)

        // enable is compared with true, so a null value also blocks the show. A null config gives
        // NO_SCREEN_ID_AD, which includes the case where currentAdsManager() is null. A config
        // whose enable is false or null gives DISABLE_SHOW.
        if (configDefault?.enable != true) {
            val er = if (configDefault == null) {
                IKSdkErrorCode.NO_SCREEN_ID_AD
            } else {
                IKSdkErrorCode.DISABLE_SHOW
            }
            newListenerAdShowCallback.onAdsShowFail(IKAdError(er))
            AdLog.logDebugWithCaller("CoreController_", ScreenLogMessage(screenInter, er))
            return
        }

        val appOpenShowListener = AppOpenShowListener(newListenerAdShowCallback)
        AdLog.logDebugWithCaller("AppOpenController_", AppOpenShowAdsLog)
        // The holder starts empty. The same Ref object goes to both AdListener and AppOpenAdFlow,
        // so a Job stored in it by one is visible to the other.
        val currentAdRef = Ref.ObjectRef<Job?>()
        val showAction = AdListener(currentAdRef, appOpenShowListener, contextAct)

        val appOpenAdsFlow = AppOpenAdFlow(
            arrayListOf(),
            currentAdRef,
            appOpenShowListener,
            contextAct,
            screenInter,
            showAction,
            AppOpenManager
        )

        // Runs the flow on AppOpenManager.scope with Dispatchers.Default and passes it the
        // launched coroutine's scope.
        CoroutineLauncher.launch(
            AppOpenManager.scope,
            Dispatchers.Default
        ) { appOpenAdsFlow.run(this) }
    }
}

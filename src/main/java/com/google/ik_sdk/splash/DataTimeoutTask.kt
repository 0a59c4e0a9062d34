/*
 * Decides, on each call with the time elapsed so far, whether the first ad is shown, reported as
 * failed, or left for a later call. The Ref holders (timeoutJob, failCallback, isLoaded) are read
 * and written in place, so their creator sees the cancelled job and the cleared callback. The
 * checks run in a fixed order: the global disable switch, then three show cases, then two failure
 * cases, and the first that matches acts and returns. Every show launches ShowFirstAdTask on
 * IKSdkController.scope.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class DataTimeoutTask(
    private val timeoutJob: Ref.ObjectRef<Job?>,
    private val failCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val isRetry: Boolean,
    private val isLoaded: Ref.BooleanRef,
    private val timeoutMillis: Long,
    private val shownFlag: java.util.concurrent.atomic.AtomicBoolean,
    private val activity: android.app.Activity,
    private val callback: AdResultCallback,
    private val firstAdDto: IKSdkFirstAdDto?,
    private val maxWaitMillis: Long
) {
    /**
     * If no branch acts, nothing changes and a later call with a larger elapsedTime may act. For
     * example, with timeoutMillis 3000 and the ad available, elapsedTime 2500 falls past case 1
     * and 3500 shows.
     */
    public suspend fun execute(elapsedTime: Long) {
        // Checked first so a disabled first ad wins over any availability; the error goes out
        // once, since the callback is then set to null.
        if (IKSdkController.disableFirstAd) {
            if (timeoutJob.element != null) {
                timeoutJob.element!!.cancel()
            }
            val failCallback_element = failCallback.element
            if (failCallback_element != null) {
                failCallback_element!!.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                failCallback.element = null
            }
            AdLog.logDebugWithCaller("IKSdkController_", DisableShowLog)
            return
        }

        val firstAdsType = IKSdkController.firstAdsType
        // Any firstAdsType other than "open" takes the interstitial presenter's flag.
        val isOpenAdsType = if (firstAdsType == "open") {
            AppOpenManager.instance.isOpenAds
        } else {
            AdLoadChecker.InterAdPresenter.isOpenAds
        }


        // Case 1: first ad available and the timeout has passed -> show
        if (IKSdkController.checkAvailableFirstAds(isRetry || isOpenAdsType, protection = true, isFirstAdLoaded = isLoaded.element, isDataFirstAd = !isOpenAdsType && !isRetry)) {
            // With isRetry false and no open ad, the check gets false as its first argument and
            // true for isDataFirstAd; setting either flag flips both.
            if (elapsedTime > timeoutMillis) {
                // Only the caller that moves shownFlag from false to true launches the show; later
                // callers still cancel the job below.
                if (shownFlag.compareAndSet(false, true)) {
                    CoroutineLauncher.launch(IKSdkController.scope, Dispatchers.Default) {
                        ShowFirstAdTask(isFirstAdLoaded = false, activity, callback).execute()
                    }
                }
                if (timeoutJob.element != null) {
                    timeoutJob.element!!.cancel()
                }
                return
            }
        }

        // Case 2: enable ads -> show over
        if (IKSdkController.checkAvailableFirstAds(false, protection = true, isFirstAdLoaded = isLoaded.element, isDataFirstAd = !isOpenAdsType && !isRetry) && AdConfig.isEnabled) {
            // Unlike case 1, this ignores elapsed time and passes false as the first argument, so
            // an enabled config can show before timeoutMillis.
            if (shownFlag.compareAndSet(false, true)) {
                CoroutineLauncher.launch(IKSdkController.scope, Dispatchers.Default) {
                    ShowFirstAdTask(isFirstAdLoaded = false, activity, callback).execute()
                }
            }
            if (timeoutJob.element != null) {
                timeoutJob.element!!.cancel()
            }
            return
        }

        // Case 3: timeout wait loading
        if (firstAdDto?.enableTimeOutWaitLoading == true && !isOpenAdsType) {
            // Measured against maxWaitMillis, not timeoutMillis: with maxWaitMillis 5000,
            // elapsedTime 4000 falls through even when the check passes.
            if (IKSdkController.checkAvailableFirstAds(isRetry, protection = true, isFirstAdLoaded = isLoaded.element, isDataFirstAd = true) && elapsedTime > maxWaitMillis) {
                if (shownFlag.compareAndSet(false, true)) {
                    CoroutineLauncher.launch(IKSdkController.scope, Dispatchers.Default) {
                        ShowFirstAdTask(isFirstAdLoaded = false, activity, callback).execute()
                    }
                }
                if (timeoutJob.element != null) {
                    timeoutJob.element!!.cancel()
                }
                return
            }
        }

        // If the ad is not available after timeoutMillis, this reports
        // NETWORK_AD_NOT_VALID_TO_LOAD, unless isPremium() is false (ads are not allowed).
        if (!IKSdkController.checkAvailableFirstAds(isRetry || isOpenAdsType, protection = true, isFirstAdLoaded = isLoaded.element, isDataFirstAd = !isOpenAdsType && !isRetry)) {
            // Before timeoutMillis has passed, an unavailable ad is not an error and the call
            // falls through to the premium checks.
            if (elapsedTime > timeoutMillis && PremiumChecker.isPremium()) {
                val failCallback_element = failCallback.element
                if (failCallback_element != null) {
                    failCallback_element!!.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
                    failCallback.element = null
                }
                AdLog.logDebugWithCaller("IKSdkController_", FirstOpenListenerNullLog)
                if (timeoutJob.element != null) {
                    timeoutJob.element!!.cancel()
                }
                return
            }
        }

        // checkPremium() and isPremium() are separate calls; a false checkPremium() ends the wait
        // with DISABLE_SHOW.
        if (!PremiumChecker.checkPremium()) {
            val failCallback_element = failCallback.element
            if (failCallback_element != null) {
                failCallback_element!!.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                failCallback.element = null
            }
            AdLog.logDebugWithCaller("IKSdkController_", FirstOpenListenerNullLogAlt)
            if (timeoutJob.element != null) {
                timeoutJob.element!!.cancel()
            }
            return
        }

        // If isPremium() is false here, the call does nothing. This launch does not go through
        // shownFlag and does not cancel timeoutJob.
        if (PremiumChecker.isPremium()) {
            CoroutineLauncher.launch(IKSdkController.scope, Dispatchers.Default) {
                ShowFirstAdTask(isFirstAdLoaded = false, activity, callback).execute()
            }
        }
    }
}

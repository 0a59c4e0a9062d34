/*
 * Polls every 250 ms for a ready first ad and shows it through LoadCallbackTask the moment one is
 * ready. The ad is app open when firstAdsType is "open" and interstitial otherwise. If the
 * first-ad timeout passes first, measured from the caller's start time, DataTimeoutTask gets the
 * elapsed time and decides. The job and show-fail holders are Ref objects shared with the caller,
 * so the caller sees the launched job and can cancel it.
 */
package com.google.ik_sdk.controller

import android.app.Activity
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.splash.AdResultCallback
import com.google.ik_sdk.splash.DataTimeoutTask
import com.google.ik_sdk.splash.LoadCallbackTask
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Waits for the splash's first ad: it shows as soon as it is ready, and once the first-ad timeout
 * has passed DataTimeoutTask decides between showing and failing. Returns the waiting job, which
 * the splash may cancel.
 */
internal class SplashShowTask(
    private val onAdsShowFail: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val act: Activity,
    private val job: Ref.ObjectRef<Job?>,
    private val listener: IKShowAdListener?,
    private val time: Long
) : suspend (CoroutineScope) -> Job? {

    override suspend fun invoke(scope: CoroutineScope): Job? {
        val callback = AdResultCallback(listener, onAdsShowFail)
        val firstAd = IKSdkController.getFirstAdDto()
        // Uses the config timeout, or 12000 ms when there is none, with 6000 and 30000 given as
        // its bounds.
        val timeOut = IKSdkController.getTimeOut(firstAd?.timeOut ?: 12_000L, 6_000L, 30_000L)
        // shown and isLoaded are shared with DataTimeoutTask and LoadCallbackTask, so the timeout
        // path knows whether an ad loaded or was already shown.
        val shown = AtomicBoolean(false)
        val isLoaded = Ref.BooleanRef()
        val check = DataTimeoutTask(
            job, onAdsShowFail, false, isLoaded, timeOut, shown, act, callback, firstAd,
            firstAd?.timeOutWaitLoading ?: 5_000L
        )
        job.element = CoroutineLauncher.launch(IKSdkController.scope) {
            // Example: if the start time was 4000 ms ago and timeOut is 12000, about 32 more polls
            // can run (8000 / 250) before the loop ends.
            while (System.currentTimeMillis() - time <= timeOut) {
                isLoaded.element = if (IKSdkController.firstAdsType == "open") {
                    AppOpenManager.isAdReady(false)
                } else {
                    AdLoadChecker.instance.isAdReady(false)
                }
                if (isLoaded.element) {
                    // An ad is shown at most once on this path; the return ends the job without
                    // running the timeout check.
                    LoadCallbackTask(shown, act, callback).run()
                    return@launch
                }
                delay(250L)
            }
            // Reached only when no ad was ready within the timeout; it gets the elapsed
            // milliseconds, for example just over 12000.
            check.execute(System.currentTimeMillis() - time)
        }
        // job.element was set by the launch above, so the caller gets the same job that the shared
        // reference holds.
        return job.element
    }
}

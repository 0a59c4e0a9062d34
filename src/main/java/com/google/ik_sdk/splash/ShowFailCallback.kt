/*
 * Handles a failed first-open ad show in two parts. A coroutine on the main dispatcher forwards
 * the error to the optional listener and cancels the job held in the shared reference. It then
 * reports an app_start_track show_failed event, using the value logAdEvent returns for the given
 * time. Meanwhile, the calling thread logs the error and schedules ResetStateTask on the default
 * dispatcher.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.ads.ResetStateTask
import com.google.ik_sdk.manager.ItemAdBlockChecker
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class ShowFailCallback(
    private val listener: IKShowAdListener?,
    private val job: Ref.ObjectRef<Job?>,
    private val time: Long
) : Function1<IKAdError, Unit> {
    override fun invoke(error: IKAdError) {
        CoroutineLauncher.launch(
            IKSdkController.mUiScope,
            Dispatchers.Main
        ) {
            listener?.onAdsShowFail(error)
            // The reference may still hold null, for example if no job was stored, and then
            // nothing is cancelled.
            job.element?.cancel()
            val l = IKSdkController.logAdEvent("First Ads fail", time)
            IKSdkController.reportAdTrack("app_start_track", l, 0, "show_failed", "", error)
        }
        AdLog.logDebugWithCaller("IKSdkController_", ShowFailLog(error))
        val scope = RemoteConfigHolder.mainScope
        CoroutineLauncher.launch(scope, Dispatchers.Default, ResetStateTask(60000L))
        val list2 = ItemAdBlockChecker.pendingList
        // Swaps in a new empty list, so later additions start from empty.
        ItemAdBlockChecker.pendingList = java.util.ArrayList()
        Unit
    }
}

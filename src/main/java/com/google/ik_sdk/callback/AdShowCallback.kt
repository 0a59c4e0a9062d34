/*
 * Coordinates the callbacks of one show. onAdProgress fires the progress callback once, clears
 * both one-shot callbacks and, when the open-ad timeout option is on, starts the timeout
 * coroutine. onAdShowDismiss clears the timeout callback, cancels that job and notifies the app on
 * the main dispatcher. Failures go through fail, which subclasses can override.
 */
package com.google.ik_sdk.callback

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.splash.AdDismissCoroutine
import com.google.ik_sdk.splash.ShowTimeoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Holds one first-ad show: the app's listener and the callbacks the show reports through. With the
 * open-ad timeout on, an ad still on screen when it ends runs timeoutRef.
 */
open class AdShowCallback(val dismissListener: IKShowAdListener?) {
    var progressCallback: ((Int, String) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var timeoutRef: (() -> Unit)? = null
    var timeoutJob: Job? = null

    fun onAdProgress(progress: Int, adFormat: String) {
        progressCallback?.invoke(progress, adFormat)
        // The callback is nulled after the first call, so later progress reports invoke nothing.
        progressCallback = null
        dismissCallback = null
        if (IKSdkOptions.mEnableTimeOutShowOpenAd) {
            timeoutJob = CoroutineLauncher.launch(IKSdkController.mUiScope, ShowTimeoutEvent(timeoutRef))
        }
    }

    fun onAdShowDismiss() {
        dismissCallback = null
        timeoutRef = null
        // Cancelling the job means the timeout coroutine does not keep running after the ad is
        // dismissed.
        timeoutJob?.cancel()
        CoroutineLauncher.launch(IKSdkController.mUiScope, Dispatchers.Main) { AdDismissCoroutine(dismissListener).run() }
    }

    fun onAdShowFail(error: IKAdError) = fail(error)

    open fun fail(error: IKAdError) {
        dismissListener?.onAdsShowFail(error)
    }
}

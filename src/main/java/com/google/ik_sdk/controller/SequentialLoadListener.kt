/*
 * Turns one load result into a boolean completion of a deferred, so a sequential loader can await
 * each step, and logs each outcome through the manager.
 */
package com.google.ik_sdk.controller

import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

internal class SequentialLoadListener(
    private val adManager: BaseAdController,
    private val deferred: CompletableDeferred<Boolean>,
) : AdLoadResultListener {
    override fun onAdLoadFail(error: IKAdError) {
        adManager.logMessage(
            StringBuilder().append("loadAdsSequentially_ onAdLoadFail_ ").append(error).toString()
        )
        // READY_CURRENT_AD counts as success, like a fresh load; any other error completes false,
        // and a deferred that is already complete ignores later results.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            deferred.complete(true)
        } else {
            deferred.complete(false)
        }
    }

    override fun onAdLoaded() {
        adManager.logMessage("loadAdsSequentially_ onAdLoaded")
        deferred.complete(true)
    }
}

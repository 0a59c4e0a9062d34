/*
 * A coroutine body that checks for an activity, then sends the start screen to either the app open
 * show path or the interstitial show path. The same callback goes to both paths, so the app hears
 * the result the same way.
 */
package com.google.ik_sdk.controller

import android.app.Activity
import com.google.ik_sdk.ads.ShowAppOpenJob
import com.google.ik_sdk.ads.showInterAd
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the first ad on the "start" screen with the format the first-ad config names: an app
 * open ad for "open", an interstitial otherwise. forceShow lets the interstitial ignore a loaded
 * app open ad.
 */
internal class FirstAdShowTask(
    private val forceShow: Boolean,
    private val activity: Activity?,
    private val listener: AdShowCallback?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Neither ad can show without an activity, so the failure goes through fail and the app
        // hears CONTEXT_NOT_VALID.
        if (activity == null) {
            listener?.fail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // Only the exact value open picks the app open path; any other value shows an
        // interstitial.
        if (IKSdkController.firstAdsType == "open") {
            ShowAppOpenJob(listener, "start", IKSdkController, activity).invoke(scope)
        } else {
            IKSdkController.showInterAd(listener, "start", activity, forceShow)
        }
    }
}

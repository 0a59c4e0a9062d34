/*
 * Wraps the splash ad's combined load and show as a suspending task, so a caller can run it inside
 * a coroutine it launches.
 */
package com.google.ik_sdk.controller

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlinx.coroutines.CoroutineScope

/**
 * Loads and then shows the splash ad from a coroutine, for callers that cannot suspend.
 */
internal class SplashScreenTask(
    private val activity: Activity?,
    private val listener: IKShowAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; the activity and listener are passed on as given, nulls included.
        IKSdkController.loadAndShowSplashScreenAd(activity, listener)
    }
}

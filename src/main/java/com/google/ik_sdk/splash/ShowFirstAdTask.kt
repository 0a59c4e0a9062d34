/*
 * Holds the loaded flag, activity and callback until execute, which passes them to
 * runningShowFirstAd; failures reach the splash through the callback.
 */
package com.google.ik_sdk.splash

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController

/**
 * Hands the splash's first ad to the controller's first-ad show.
 */
internal class ShowFirstAdTask(
    private val isFirstAdLoaded: Boolean,
    private val activity: Activity,
    private val callback: AdResultCallback
) {
    fun execute() {
        IKSdkController.runningShowFirstAd(activity, callback, isFirstAdLoaded)
    }
}

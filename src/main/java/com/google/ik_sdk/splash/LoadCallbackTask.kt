/*
 * Starts ShowFirstAdTask on IKSdkController.scope only if this run is the first to move shownFlag
 * from false to true. A run that finds the flag already true does nothing, so repeated runs never
 * launch a second show.
 */
package com.google.ik_sdk.splash

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.Dispatchers

internal class LoadCallbackTask(
    private val shownFlag: java.util.concurrent.atomic.AtomicBoolean,
    private val activity: android.app.Activity,
    private val callback: AdResultCallback
) {
    public fun run() {
        if (shownFlag.compareAndSet(false, true)) {
            CoroutineLauncher.launch(IKSdkController.scope, Dispatchers.Default) {
                ShowFirstAdTask(isFirstAdLoaded = false, activity, callback).execute()
            }
        }
    }
}

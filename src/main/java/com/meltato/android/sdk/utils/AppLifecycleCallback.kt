/*
 * Tracks app foreground state for the SDK and passes each lifecycle event on to the optional
 * adapter held by ActivityTracker. onStart and onResume set the shared foreground and active flags
 * to true, and onStop sets them to false. onStart also launches an ad reload coroutine. onPause
 * requests a remote config check and logs whether the last tracked activity is in the auto-reload
 * list. onStop reschedules the AppHandle callback, and onDestroy disables AppHandle.
 */
package com.meltato.android.sdk.utils

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.meltato.android.sdk.SDKBaseController
import com.meltato.android.sdk.listener.SDKLifecycleCallback
import com.google.sdk_bmik.ActivityTracker
import com.google.sdk_bmik.AppHandle
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AutoReloadCoroutine
import kotlinx.coroutines.launch

/**
 * The Application is kept only to pass to the remote config check in onPause.
 */
class AppLifecycleCallback(private val context: Application) : SDKLifecycleCallback {

    override fun onCreate(owner: LifecycleOwner?) {
        ActivityTracker.lifecycleCallbackAdapter?.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner?) {
        AppLogger.log("sdkLifecycle Lf, onStart")
        ActivityTracker.isAppForeground = true
        ActivityTracker.isAppActive = true
        // The coroutine runs only when an owner is given, and it is bound to that owner's
        // lifecycleScope, so it is cancelled when the owner is destroyed.
        owner?.lifecycleScope?.launch {
            AutoReloadCoroutine().startCoroutineReloadAds()
        }
        ActivityTracker.lifecycleCallbackAdapter?.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner?) {
        AppLogger.log("sdkLifecycle Lf, onResume")
        ActivityTracker.isAppForeground = true
        ActivityTracker.isAppActive = true
        ActivityTracker.lifecycleCallbackAdapter?.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner?) {
        AppLogger.log("sdkLifecycle Lf, onPause")
        try {
            // 10 * 60 * 1000L is 600000 milliseconds, or ten minutes. Any Throwable is swallowed
            // so that forwarding onPause to the adapter still happens.
            SDKBaseController.getInstance().checkUpdateRemoteConfig(context, 10 * 60 * 1000L)
        } catch (_: Throwable) { }
        ActivityTracker.lifecycleCallbackAdapter?.onPause(owner)
        try {
            // A failure while looking up the current activity is treated as "no activity"
            val currentActivity = try {
                // The last non-null value in the map's iteration order is taken as the current
                // activity.
                ActivityTracker.activityMap.values.filterNotNull().lastOrNull()
            } catch (_: Throwable) {
                null
            }
            val activities = ActivityTracker.autoReloadActivities
            val activity =
                activities.filter { cls -> cls == currentActivity?.javaClass }.firstOrNull()
            if (activity == null) {
                AppLogger.log("sdkLifecycle, auto reload ad block")
            } else {
                AppLogger.log("sdkLifecycle, auto reload ad start")
            }
        } catch (_: Throwable) { }
    }

    override fun onStop(owner: LifecycleOwner?) {
        AppLogger.log("sdkLifecycle Lf, onStop")
        ActivityTracker.isAppForeground = false
        ActivityTracker.isAppActive = false
        // Reschedules the pending app callback after its delay
        AppLogger.log("AppHandle callCallback")
        // Removing the runnable before posting it leaves one pending copy, so repeated stops
        // restart the delay instead of queueing extra runs.
        AppHandle.handler?.removeCallbacks(AppHandle.callbackRunnable)
        AppHandle.handler?.postDelayed(AppHandle.callbackRunnable, AppHandle.callbackDelay)
        ActivityTracker.lifecycleCallbackAdapter?.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        AppLogger.log("sdkLifecycle Lf, onDestroy")
        // Both the enabled state and the running flag are cleared here.
        AppHandle.setEnabled(false)
        AppHandle.isRunning = false
        ActivityTracker.lifecycleCallbackAdapter?.onDestroy(owner)
    }
}

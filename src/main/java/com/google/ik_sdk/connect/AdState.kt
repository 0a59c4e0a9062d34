/*
 * Holds the SDK's process-wide state in the companion object, which setup fills. setup stores the
 * start flags and registers a lifecycle tracker that keeps the activity map by class name. It also
 * reads the current network once, registers for later network changes and binds the companion
 * service. sync then runs the config work in order: stored data, start-up, then the remote fetch.
 */
package com.google.ik_sdk.connect

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.dortalor.android.sdk.IKSdkController
import com.google.ik_sdk.ads.AdsStartupTask
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.ads.RemoteSyncRequest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App-wide SDK state: the running activities, the network state and the flags the app started
 * the SDK with.
 */
class AdState {

    /**
     * Keeps the flags, tracks the app's activities and follows the network.
     */
    fun setup(app: Application, enableRewarded: Boolean, enableIAPFunction: Boolean) {
        // The flags go into the companion object, so every AdState instance and every later call
        // see the same values.
        AdState.enableRewarded = enableRewarded
        AdState.enableIAPFunction = enableIAPFunction
        app.registerActivityLifecycleCallbacks(ActivityTracker)
        // The network is read once now, so networkAvailable is correct before any network callback
        // arrives.
        reloadNetworkState(app)
        SdkServiceBinder(app).bind()
        // Registration is wrapped so that a failure here does not abort setup after the other
        // steps have run.
        runCatching {
            (app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.registerDefaultNetworkCallback(NetworkStateCallback())
        }
    }

    data class NetworkType(val networkType: String)

    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            ActivityCleanupJob(activity).run()

        override fun onActivityResumed(activity: Activity) = ActivityCleanupJob(activity).run()
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) = AdLog.logDebugWithCaller("Lf", OnStopLog)
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            AdLog.logDebugWithCaller("Lf", LfDestroyLog)
            // The two-argument remove drops the entry only if the class name still maps to this
            // same activity, so a newer instance of the class stays in the map.
            activities.remove(activity::class.java.name, activity)
        }
    }

    companion object {
        val instance = AdState()
        /**
         * Keyed by activity class name, so the map holds at most one activity per class.
         */
        val activities = LinkedHashMap<String, Activity?>()
        val networkCallbacks = CopyOnWriteArrayList<ConnectivityManager.NetworkCallback>()
        val userIdSet = AtomicBoolean(false)
        var networkAvailable = false
        var networkType: NetworkType? = null
        var enableRewarded = false
        var enableIAPFunction = false

        /**
         * Example: an active Wi-Fi network gives networkAvailable true and the type wifi. A
         * network with both Wi-Fi and cellular transports is reported as wifi, because Wi-Fi is
         * checked first. No capabilities gives false and null.
         */
        fun reloadNetworkState(context: Context) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            networkAvailable = capabilities != null
            networkType = when {
                capabilities == null -> null
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType("wifi")
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType("mobile")
                else -> NetworkType("other")
            }
        }

        /**
         * Brings the config up to date after start: the stored config and the SDK start-up on it
         * first, then the remote fetch.
         */
        suspend fun sync(app: RemoteSyncRequest) {
            RemoteConfigHolder.loadSdkData(app)
            // enableRewarded is the flag that setup stores, so the app's choice reaches start-up
            // only if setup ran first; otherwise the flag is false.
            AdsStartupTask(IKSdkController, app, enableRewarded)()
            RemoteConfigHolder.fetchRemoteConfig()
        }
    }
}

/*
 * Completion listener for Remote Config tasks. It clears the fetching flag and records the finish
 * time on every completion, and only then branches on success.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKBaseApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.storage.RemoteCacheStore

/**
 * Ends a remote config fetch: on success the fetched values join the cache, which is saved, the ad
 * config is loaded from them and the cache is handed to the app's callback; on failure the
 * callback hears onFail.
 */
internal class RemoteConfigCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        RemoteConfigHolder.isFetching = false
        RemoteConfigHolder.fetchedTime = System.currentTimeMillis()
        if (!task.isSuccessful) {
            // A task that failed without an exception is logged with a blank Exception.
            AdLog.logDebugWithCaller("IKRemoteDataManager_", RemoteConfigErrorLog(task.exception ?: Exception()))
            RemoteConfigHolder.remoteConfigCallback?.let { RemoteConfigFailNotifier(it).notifyFail() }
            return
        }
        AdLog.logDebugWithCaller("IKRemoteDataManager_", RemoteConfigSuccessLog.instance)
        // The success work runs on the holder's main scope in this order: sync the values, save
        // the fetch time, mark the config ready, map the ads, then notify. The callback is
        // therefore told only after the ad config is loaded.
        CoroutineLauncher.launch(RemoteConfigHolder.mainScope) {
            RemoteConfigSyncJob()(this)
            RemoteCacheStore.save("last_time_get_remote_config", "${RemoteConfigHolder.fetchedTime}")
            RemoteConfigHolder.isRemoteReady = true
            // Ad config mapping is skipped when there is no application context, yet the callback
            // still hears success.
            IKBaseApplication.context()?.let { MapAdsTask(it)(this) }
            RemoteConfigHolder.remoteConfigCallback?.let { RemoteConfigCallbackNotifier(it).notifySuccess() }
        }
    }
}

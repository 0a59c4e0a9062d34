/*
 * Holds process-wide remote-config state, which RemoteConfigMapLoader and RemoteConfigUpdateJob
 * read. loadSdkData runs default-XML loading, then reads the SDK data on the IO dispatcher, then
 * parses it. fetchRemoteConfig registers a completion listener, starts the fetch and then
 * subscribes to live config updates.
 */
package com.google.ik_sdk.ads

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.storage.RemoteCacheStore
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal object RemoteConfigHolder {
    var remoteConfigCache = HashMap<String, IKRemoteConfigValue>()
    var isFetching = false
    var isRemoteReady = false
    var fetchStartTime = 0L
    var fetchedTime = 0L
    var initFetchTime = 0L
    var remoteConfigCallback: IKRemoteConfigCallback? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val completeListener = RemoteConfigCompleteListener()

    /**
     * The instance is requested only on first access, and a null result is cached as well.
     */
    private val firebaseConfigLazy: Lazy<FirebaseRemoteConfig?> =
        lazy { RemoteConfigProvider.instance() }

    val lazyFirebaseConfig: FirebaseRemoteConfig?
        get() = firebaseConfigLazy.value

    val firebaseConfig: FirebaseRemoteConfig?
        get() = lazyFirebaseConfig

    suspend fun loadSdkData(context: Context) {
        AdLog.logDebugWithCaller("IKRemoteDataManager_", DefaultXmlLog)
        AdLog.logDebugWithCaller("IKRemoteDataManager_", DefaultXmlCustomLog)

        // Each withContext suspends until its step finishes, so the parse always receives the JSON
        // read just before it.
        withContext(Dispatchers.Default) {
            DefaultXmlLoadTask().run()
        }

        val jsonData = withContext(Dispatchers.IO) {
            ReadSdkDataTask(context).run()
        }

        withContext(Dispatchers.Default) {
            ParseSdkDataTask().run(jsonData)
        }
    }

    suspend fun fetchRemoteConfig() {
        AdLog.logDebugWithCaller("IKRemoteDataManager_", FetchStartLog)

        try {
            fetchStartTime = System.currentTimeMillis()

            IKFirebaseRemote.addCompleteListener(completeListener)

            IKFirebaseRemote.fetchRemoteData()

        } catch (_: Throwable) {
            // Only failures thrown while registering the listener or starting the fetch reach the
            // callback here.
            remoteConfigCallback?.onFail()
        }

        // Without a Firebase instance, no live-update listener is registered.
        val fb = lazyFirebaseConfig ?: return

        fb.addOnConfigUpdateListener(
            RemoteConfigUpdateListener()
        )
    }

    suspend fun isVersionChanged(): Boolean {
        val current = PremiumChecker.getVersionCode(
            IKBaseApplication.getInstance()?.context
        ).toString()

        val previous = RemoteCacheStore.getString(
            "key_current_version_code"
        )

        // The new version code is stored whenever it differs, so only the first call after a
        // version change returns true. A missing stored value also counts as a change.
        return if (previous != current) {
            RemoteCacheStore.putString(
                "key_current_version_code",
                current
            )
            true
        } else false
    }
}

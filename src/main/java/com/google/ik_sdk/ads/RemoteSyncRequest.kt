package com.google.ik_sdk.ads

import androidx.multidex.MultiDexApplication
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.AdState
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base Application that initializes Firebase, the reward ad and IAP state
 * and the SDK config.
 */
abstract class RemoteSyncRequest : MultiDexApplication() {
    /**
     * Both abstract methods are called during onCreate, so implementations must not rely on state
     * the subclass sets after super.onCreate().
     */
    abstract fun enableRewardAd(): Boolean
    abstract fun configIAPData(): SDKIAPProductIDProvider

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its other children.
     */
    val appScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        AdLog.logDnWithCaller("app") { "onCreate Start" }
        // Initialize remote configuration
        IKFirebaseRemote.initFirebase(this)

        // Set reward ad state
        val enableRewarded = enableRewardAd()
        val enableIapFun = configIAPData().enableIAPFunction
        AdState.instance.setup(this, enableRewarded, enableIapFun)

        IKSdkController.initConfig(this)

        // Launch the config sync
        CoroutineLauncher.launch(appScope) { ConfigSyncTask(this@RemoteSyncRequest).run() }
    }

}

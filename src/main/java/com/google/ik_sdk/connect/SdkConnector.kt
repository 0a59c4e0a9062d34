package com.google.ik_sdk.connect

import com.dortalor.android.sdk.control.IKSdkConnectInterface
import com.google.ik_sdk.manager.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SdkConnector {

    @JvmField
    var connectInterface: IKSdkConnectInterface? = null
    var isConnecting = false
    var isBound = false
    val pendingCallbacks = arrayListOf<() -> Unit>()

    /**
     * Under a SupervisorJob, one failing child coroutine does not cancel its siblings. Cancelling
     * job cancels everything in scope.
     */
    val job = SupervisorJob()
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * A single shared instance, so every bind passes the same connection object.
     */
    val connection = SdkServiceConnection()

    /**
     * Returns whether the custom NCL config stored under "ik_native_ct_it" is enabled.
     * Returns false when no [AdsManager] instance or no config is available.
     */
    suspend fun isInterstitialEnabled(): Boolean {
        val adsManager = AdsManager.getInstance() ?: return false
        return adsManager.getCustomNclDetail("ik_native_ct_it")?.enable == true
    }

    /**
     * Returns whether the custom NCL config stored under "ik_native_ct_op" is enabled.
     * Returns false when no [AdsManager] instance or no config is available.
     */
    suspend fun isOpenEnabled(): Boolean {
        val adsManager = AdsManager.getInstance() ?: return false
        return adsManager.getCustomNclDetail("ik_native_ct_op")?.enable == true
    }

}

/*
 * Passes the shared remote config cache to the callback's success method, reading the cache at the
 * moment of the call.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback

internal class RemoteConfigCallbackNotifier(
    private val callback: IKRemoteConfigCallback
) {
    
    fun notifySuccess() {
        callback.onSuccess(RemoteConfigHolder.remoteConfigCache)
    }
}

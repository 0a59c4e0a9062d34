/*
 * Reports a remote-config failure by calling onFail on the wrapped callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback

internal class RemoteConfigFailNotifier(private val callback: IKRemoteConfigCallback) {
    fun notifyFail() {
        callback.onFail()
    }
}

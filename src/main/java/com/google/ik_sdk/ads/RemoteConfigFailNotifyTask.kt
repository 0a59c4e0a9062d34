/*
 * Wraps a callback's onFail as a suspend function of a scope, in the same shape as the other task
 * classes, so it can be launched the same way.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback
import kotlinx.coroutines.CoroutineScope

internal class RemoteConfigFailNotifyTask(private val callback: IKRemoteConfigCallback) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the callback gets no error detail.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFail()
    }
}

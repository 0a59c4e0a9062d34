/*
 * Runs SdkConnector's queue of waiting callbacks when the service connects.
 */
package com.google.ik_sdk.connect

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the work that waited for the companion service, once it is connected.
 */
class ServiceConnectedCoroutine(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SdkConnector.isConnecting = false
        // The queue is copied and cleared before the callbacks run, so work that a callback queues
        // is kept for the next connection instead of being run now or lost.
        val callbacks = SdkConnector.pendingCallbacks.toList()
        SdkConnector.pendingCallbacks.clear()
        callbacks.forEach { it() }
    }
}

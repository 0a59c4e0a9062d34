/*
 * Keeps the suspended state of an IkAdLoader queue operation: its fields hold the queue, mutex and
 * last result between resumptions, and each resume goes back into owner.resumeQueue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.controller

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class AdQueueContinuation(
    private val owner: IkAdLoader,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var adQueue: IkAdLoader? = null
    var queueMutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits.
        this.label = label or Integer.MIN_VALUE
        return owner.resumeQueue(this)
    }
}

/*
 * Resumes IapCache.load as a coroutine continuation: each resume stores the raw result value,
 * flags the label and calls load again with this same object, so load can continue from the saved
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.google.ik_sdk.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSuspendContinuation(
    private val iapCache: IapCache,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        return iapCache.load(this)
    }
}

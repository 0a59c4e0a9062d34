package com.google.ik_sdk.splash

import com.google.ik_sdk.connect.AdLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 7000 ms, then reports false unless the shared flag shows the form appeared.
 */
internal class TimeoutCallback(
    private val resultRef: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<Function1<Boolean, Unit>?>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(7000L)
        AdLog.logDebugWithCaller("cmp", TimeoutLog(resultRef))
        // If the form was not shown within the delay, report false once and drop the callback
        if (!this.resultRef.element) {
            val function1 = this.callbackRef.element
            if (function1 != null) {
                function1.invoke(false)
            }
            // Cleared only on the timeout path, so later readers of the ref find no callback.
            this.callbackRef.element = null
        }
    }
}

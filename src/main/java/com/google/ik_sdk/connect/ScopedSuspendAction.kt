/*
 * Holds a suspend block and runs it with the given scope as receiver.
 */
package com.google.ik_sdk.connect

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendAction(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        scope.block()
    }
}

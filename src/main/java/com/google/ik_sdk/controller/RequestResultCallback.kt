/*
 * Completes the deferred that the consent request awaits with the boolean result; once it is
 * completed, later calls change nothing.
 */
package com.google.ik_sdk.controller

import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the consent request with its result.
 */
internal class RequestResultCallback(
    private val completer: CompletableDeferred<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        completer.complete(result)
    }
}

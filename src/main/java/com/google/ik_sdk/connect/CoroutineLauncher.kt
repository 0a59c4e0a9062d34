/*
 * Thin wrappers over CoroutineScope.launch, so Java callers get static methods, plus several names
 * for one Boolean-to-string conversion.
 */
package com.google.ik_sdk.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Starts the SDK's coroutines in the scope given, and formats flags for its log lines.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /**
     * launch with a context and launchOn behave the same: both start the block in the scope with
     * the extra context added.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    @JvmStatic
    fun launchOn(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /**
     * Example: true gives 1 and false gives 0; every formatter below returns this same value.
     */
    fun toLogValue(value: Boolean): String = if (value) "1" else "0"
    fun toLogString(value: Boolean): String = toLogValue(value)
    fun toNot0(value: Boolean): String = toLogValue(value)
    fun toText(value: Boolean): String = toLogValue(value)
    fun format(value: Boolean): String = toLogValue(value)
    fun formatBoolean(value: Boolean): String = toLogValue(value)
}

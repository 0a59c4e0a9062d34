/*
 * Clamps a timeout into the min to max range as a suspending task; for example, 40000 with bounds
 * 5000..20000 gives 20000. coerceIn throws IllegalArgumentException when min is greater than max.
 */
package com.google.ik_sdk.controller

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a timeout within its bounds: 3000 with bounds 5000..20000 gives 5000.
 */
internal class TimeOutTask(
    private val timeOut: Long,
    private val minTimeOut: Long,
    private val maxTimeOut: Long
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = timeOut.coerceIn(minTimeOut, maxTimeOut)
}

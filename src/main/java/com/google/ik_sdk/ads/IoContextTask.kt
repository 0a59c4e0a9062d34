/*
 * Runs IoContextAllTask for the stored context on Dispatchers.IO and suspends the caller until
 * that block completes.
 */
package com.google.ik_sdk.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IoContextTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, IoContextAllTask(context))
    }
}

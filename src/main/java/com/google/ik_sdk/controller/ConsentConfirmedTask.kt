/*
 * Writes the consent flag to the remote cache store when it runs as a coroutine body.
 */
package com.google.ik_sdk.controller

import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.CoroutineScope

/**
 * Records that the user confirmed consent, so the next splash loads ads before refreshing it.
 */
internal class ConsentConfirmedTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteCacheStore.putBoolean("key_cmp_status", true)
    }
}

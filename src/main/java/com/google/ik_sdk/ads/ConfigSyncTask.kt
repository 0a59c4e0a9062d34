package com.google.ik_sdk.ads

import com.google.ik_sdk.connect.AdState

/**
 * Coroutine gọi [AdState.sync] với [syncRequest].
 */
class ConfigSyncTask(private val syncRequest: RemoteSyncRequest) {

    /**
     * Exceptions from sync are not caught here; they reach the caller.
     */
    suspend fun run() {
        AdState.sync(syncRequest)
    }
}

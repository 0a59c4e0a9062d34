/*
 * Chooses the typed read by the runtime type of the default: Boolean and Long use their own
 * getters, and anything else is read as a string.
 */
package com.google.ik_sdk.storage

/**
 * Reads one value of the SDK's local store ([RemoteCacheStore]); [default] when it is not there.
 */
class LocalDataLoader<T>(private val key: String, private val default: T) {

    suspend operator fun invoke(): T = run()

    /**
     * With a null default, the fallback string is empty.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): T = when (default) {
        is Boolean -> RemoteCacheStore.getBoolean(key, default) as T
        is Long -> RemoteCacheStore.getLong(key, default) as T
        else -> RemoteCacheStore.getString(key, default?.toString().orEmpty()) as T
    }
}

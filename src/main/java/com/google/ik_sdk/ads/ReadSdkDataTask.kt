/*
 * Returns the stored text exactly as RemoteCacheStore gives it; turning it into values is left to
 * the caller.
 */
package com.google.ik_sdk.ads

import android.content.Context
import com.google.ik_sdk.storage.RemoteCacheStore

/**
 * Reads the remote config saved by the last fetch ("remote_config_data", a JSON map).
 */
internal class ReadSdkDataTask(private val context: Context) {
    fun run(): String = RemoteCacheStore.getString("remote_config_data")
}

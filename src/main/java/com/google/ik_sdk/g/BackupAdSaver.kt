/*
 * Serializes the given first-ad settings with Gson and stores the JSON in the remote cache under
 * the first-config backup key on each run.
 */
package com.google.ik_sdk.g

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.gson.Gson
import com.google.ik_sdk.storage.RemoteCacheStore

/**
 * Keeps the built-in first ad settings as the backup the splash uses when the remote config has
 * none.
 */
class BackupAdSaver(private val data: IKSdkFirstAdDto) {
    fun run() {
        RemoteCacheStore.save("sdk_data_first_config_backup", Gson().toJson(data))
    }
}

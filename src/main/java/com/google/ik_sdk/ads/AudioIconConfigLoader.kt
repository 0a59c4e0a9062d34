/*
 * Reads the "sdk_data_adi" remote config JSON and parses it into an audio-icon DTO, then runs
 * AudioIconSaveTask with that DTO and the AdsManager instance on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.manager.AudioIconSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioIconConfigLoader {
    /**
     * runCatching turns any exception, cancellation included, into a failed Result instead of
     * throwing.
     */
    suspend fun load() = runCatching {
        val config = RemoteConfigHolder.lazyFirebaseConfig
        val json = config?.getString("sdk_data_adi")
        val cfg = SDKDataHolder.getObjectSdk(json, IKSdkAudioIconDto::class.java)
        if (cfg != null) {
            val manager = AdsManager.getInstance()
            // If there is no AdsManager instance, the parsed config is dropped.
            if (manager != null) {
                withContext(Dispatchers.IO, AudioIconSaveTask(cfg, manager))
            }
        }
    }
}

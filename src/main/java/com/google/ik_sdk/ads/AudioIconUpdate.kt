/*
 * Reacts to a Remote Config update: when the sdk_data_adi key changed, it reads the new value,
 * parses it into an IKSdkAudioIconDto and runs AudioIconSaveTask with the database on the IO
 * dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.storage.AdapterManager
import com.google.ik_sdk.storage.AudioIconSaveTask
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Xử lý config sdk_data_adi
 */
class AudioIconUpdate(val update: ConfigUpdate) {

    /**
     * Any exception, such as a parse or database failure, comes back as a failed Result instead of
     * being thrown.
     */
    suspend fun load(): Result<Unit> = runCatching {
        // Updates that did not change this key do no work and still yield success.
        if (update.updatedKeys.contains("sdk_data_adi")) {

            val lazyFirebaseConfig = RemoteConfigHolder.lazyFirebaseConfig
            val raw = lazyFirebaseConfig?.getString("sdk_data_adi")
            val audioIconDto = SDKDataHolder.getObjectSdk(raw, IKSdkAudioIconDto::class.java)

            if (audioIconDto != null) {
                val db = AdapterManager.getDatabase()
                if (db != null) {
                    withContext(Dispatchers.IO) {
                        AudioIconSaveTask(audioIconDto, db).invoke(this)
                    }
                }
            }
        }
    }
}

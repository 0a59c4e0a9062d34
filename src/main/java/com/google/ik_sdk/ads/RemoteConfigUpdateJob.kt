/*
 * Reacts to a live config update that includes the sdk_data_o_lc key. The value "empty" clears the
 * ads cache, and a JSON list of open-ad DTOs is saved to it along with the current time. Any other
 * value is ignored, and every failure is swallowed so the update never throws.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.data.AdsManager
import com.google.ik_sdk.data.ClearAdsCacheTask
import com.google.ik_sdk.data.SaveAdsCacheTask
import com.google.ik_sdk.storage.RemoteCacheStore
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigUpdateJob(
    private val update: ConfigUpdate
) {

    suspend fun run() {
        try {
            val hasSupportedKey =
                update.updatedKeys.contains("sdk_data_o_lc")

            if (!hasSupportedKey) return

            val remoteJson =
                RemoteConfigHolder.lazyFirebaseConfig
                    ?.getString("sdk_data_o_lc")
                    .orEmpty()

            // A blank value changes nothing. This includes the empty string produced when there is
            // no Firebase instance.
            if (remoteJson.isBlank()) return

            if (remoteJson.trim() == "empty") {
                AdsManager.instance?.let { adapterManager ->
                    withContext(Dispatchers.IO) {
                        ClearAdsCacheTask(adapterManager).run()
                    }
                }
                return
            }

            // A parse error or a non-list result falls back to an empty list, which the next check
            // treats as nothing to save.
            val parsedList = try {
                SDKDataHolder.getObjectSdk(
                    remoteJson.trim(),
                    object : TypeToken<ArrayList<IKSdkOpenDto>>() {}.type
                ) as? ArrayList<IKSdkOpenDto>
            } catch (_: Throwable) {
                null
            } ?: arrayListOf()

            if (parsedList.isEmpty()) return

            // Cache writes run on the IO dispatcher. With no AdsManager instance the save is
            // skipped, but the timestamp is still written.
            AdsManager.instance?.let { adapterManager ->
                withContext(Dispatchers.IO) {
                    SaveAdsCacheTask(adapterManager).run(parsedList)
                }
            }

            try {
                RemoteCacheStore.putLong(
                    "time_call_open_default",
                    System.currentTimeMillis()
                )
            } catch (_: Throwable) {
            }

        } catch (e: Throwable) {
        }
    }
}

/*
 * When a remote config update touches key_cmp_request_enable, stores its new value in
 * RemoteCacheStore. Other updates are ignored, a missing config stores false, and errors give a
 * failed Result.
 */
package com.google.ik_sdk.ads

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.storage.RemoteCacheStore

class CmpRequestConfigUpdate(private val update: ConfigUpdate) {
  suspend fun run(): Result<Unit> = runCatching {
    if (update.updatedKeys.contains("key_cmp_request_enable")) {
      val request = RemoteConfigHolder.lazyFirebaseConfig?.getBoolean("key_cmp_request_enable") ?: false
      RemoteCacheStore.putBoolean("cmp_config_request_enable", request)
    }
  }
}

/*
 * Always writes the current key_cmp_request_enable flag to RemoteCacheStore, storing false when
 * the config holder is null.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.storage.RemoteCacheStore

object CmpRequestEnableCoroutine {
  suspend operator fun invoke(): Result<Unit> = runCatching {
    val requestKey = "key_cmp_request_enable"
    val request = RemoteConfigHolder.lazyFirebaseConfig?.getBoolean(requestKey) ?: false
    RemoteCacheStore.putBoolean("cmp_config_request_enable", request)
  }
}

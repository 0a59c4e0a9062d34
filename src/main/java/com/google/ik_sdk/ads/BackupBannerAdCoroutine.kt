/*
 * Chooses the banner configuration to return. On the first call, it fills
 * AdConfigStore.primaryAdapter from SDK data. After that, it prefers the backup banner whenever
 * that banner's single ad unit id is non-blank.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

object BackupBannerAdCoroutine {
  suspend operator fun invoke(): Any? {
    val primaryAdapter = AdConfigStore.primaryAdapter

    if (primaryAdapter == null) {
      // A failed parse leaves primaryAdapter null, so the next call tries again.
      AdConfigStore.primaryAdapter = runCatching {
        SDKDataHolder.getObjectSdk(
          "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUW0tAa3OGN+OKdgGQl87vTEAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego=",
          IKAdapterDto::class.java
        )
      }.getOrNull()
    }

    val adUnitId = AdConfigStore.backupAd?.banner?.single?.adUnitId
    return if (adUnitId != null && !adUnitId.isBlank()) AdConfigStore.backupAd?.banner ?: AdConfigStore.primaryAdapter else AdConfigStore.primaryAdapter
  }
}

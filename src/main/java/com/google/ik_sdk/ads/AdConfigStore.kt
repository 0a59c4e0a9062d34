/*
 * Process-wide mutable holder of ad adapter configs, backup ad data, an ads-showing flag and
 * extras; other classes read and write these fields directly, with no locking.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal object AdConfigStore {
    var primaryAdapter: IKAdapterDto? = null
    var secondaryAdapter: IKAdapterDto? = null
    var tertiaryAdapter: IKAdapterDto? = null
    var quaternaryAdapter: IKAdapterDto? = null
    var backupRewardAdapter: IKAdapterDto? = null
    var fallbackAdapter: IKAdapterDto? = null
    var extraAdapter: IKAdapterDto? = null
    var backupAd: IKSdkBackupAdDto? = null
    @JvmField
    var adsShowing: Boolean = false
    var extras: HashMap<String, Any> = hashMapOf()
    var tag: String = ""

    @Suppress("UNCHECKED_CAST")
    fun updateExtras(extras: HashMap<*, *>?) {
        // Null or empty input keeps the current map; otherwise the caller's map object itself
        // becomes the stored one and is not copied.
        if (!extras.isNullOrEmpty()) this.extras = extras as HashMap<String, Any>
    }
}

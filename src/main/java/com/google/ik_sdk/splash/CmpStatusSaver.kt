package com.google.ik_sdk.splash

import com.google.android.ump.ConsentInformation
import com.google.ik_sdk.storage.RemoteCacheStore

internal class CmpStatusSaver(
    private val consentInformation: ConsentInformation
) {
    /**
     * Stores canRequestAds() under key_cmp_status. CmpSplashAdLoader reads that key to decide
     * whether to request the form.
     */
    public suspend fun save() {
        if (consentInformation.canRequestAds()) {
            RemoteCacheStore.putBoolean("key_cmp_status", true)
        } else {
            RemoteCacheStore.putBoolean("key_cmp_status", false)
        }
    }
}

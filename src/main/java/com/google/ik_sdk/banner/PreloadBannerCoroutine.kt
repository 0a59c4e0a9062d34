package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadListener2
import com.google.ik_sdk.connect.AdLog

internal class PreloadBannerCoroutine(private val listener: AdLoadListener2) {

    /**
     * Loads the backup ad in the controller's own scope, with the listener wrapped so results are
     * logged.
     */
    suspend fun run() {
        AdLog.logDebugWithCaller("BannerController", PreloadBackupLog)
        BannerController.instance.loadBackupAd(
            BannerController.instance.scope,
            BannerLoadListenerWrapper(listener)
        )
    }
}

/*
 * Logs a preload message, then asks the shared BannerController to load its backup ad on the
 * controller's own scope. The caller's listener is wrapped so that each result is also logged.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog

internal class PreloadBannerCoroutine(private val listener: AdLoadResultListener) {

    suspend fun run() {
        AdLog.logDebugWithCaller("BannerController", PreloadBackupLog)
        BannerController.instance.loadBackupAd(
            BannerController.instance.scope,
            BannerLoadListenerWrapper(listener)
        )
    }
}

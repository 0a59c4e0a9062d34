/*
 * Asks the shared inline controller to load a backup ad in its own scope, logging each result
 * before it reaches the caller's listener.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener

internal class BannerInlineStarter(private val listener: AdLoadResultListener) {

    suspend fun start() {
        with(BannerInlineController.controller) {
            loadBackupAd(scope, BannerInlineListener(listener))
        }
    }
}

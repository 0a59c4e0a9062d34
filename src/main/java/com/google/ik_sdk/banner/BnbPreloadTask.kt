/*
 * Reads the inline config first so that loadAd runs with it, then passes the listener on wrapped
 * in BannerInlineListener.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadResultListener
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads the inline banners of [screen].
 */
internal class BnbPreloadTask(
    private val listener: AdLoadResultListener,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BannerInlineController.awaitConfig()
        BannerInlineController.loadAd(screen, BannerInlineListener(listener))
    }
}

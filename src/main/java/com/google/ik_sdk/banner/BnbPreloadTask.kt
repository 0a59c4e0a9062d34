package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadListener2
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads the inline banners of [screen].
 */
internal class BnbPreloadTask(
    private val listener: AdLoadListener2,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BannerInlineController.awaitConfig()
        BannerInlineController.loadAd(screen, BannerInlineListener(listener))
    }
}

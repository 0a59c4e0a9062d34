package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener2
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads a full-screen native ad for [screen].
 */
internal class FullScreenPreloadTask(
    private val callback: AdLoadListener2,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeFullScreenController.awaitConfig()
        NativeFullScreenController.loadAd(screen, callback)
    }
}

/*
 * A coroutine body that first waits for NativeFullScreenController to pick up its full-screen
 * native config, then has it load an ad for the screen, with results going to the callback.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadResultListener
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads a full-screen native ad for [screen].
 */
internal class FullScreenPreloadTask(
    private val callback: AdLoadResultListener,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeFullScreenController.awaitConfig()
        NativeFullScreenController.loadAd(screen, callback)
    }
}

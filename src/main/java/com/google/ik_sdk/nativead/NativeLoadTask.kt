/*
 * A coroutine body that waits for FormReadyChecker's config and then has it load a native ad for
 * the screen, reporting to the listener; NativePreloadTask is this same class.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.loader.FormReadyChecker
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a native ad for [screen] to be shown in a display view.
 */
internal class NativeLoadTask(
    private val listener: AdLoadResultListener,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FormReadyChecker.awaitConfig()
        FormReadyChecker.loadAd(screen, listener)
    }
}

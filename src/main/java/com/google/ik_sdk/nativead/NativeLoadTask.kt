package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener2
import com.google.ik_sdk.loader.FormReadyChecker
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a native ad for [screen] to be shown in a display view.
 */
internal class NativeLoadTask(
    private val listener: AdLoadListener2,
    private val screen: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FormReadyChecker.awaitConfig()
        FormReadyChecker.loadAd(screen, listener)
    }
}

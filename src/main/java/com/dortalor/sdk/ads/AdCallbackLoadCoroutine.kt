package com.dortalor.sdk.ads

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Load ad theo adUnit của manager và chờ callback trả kết quả.
 */
internal suspend fun adCallbackLoadCoroutine(manager: BannerAdManager): Any? = suspendCancellableCoroutine { continuation ->
    val adUnit = manager.adUnit!!
    val adLoadListener = AdCallbackAdapter(manager, continuation)
    // Loading runs in the shared cache scope, so cancelling this suspension does not cancel it.
    AdMediaCache.scope.launch {
        LoadAdCoroutine2(adUnit, adLoadListener)
    }
}

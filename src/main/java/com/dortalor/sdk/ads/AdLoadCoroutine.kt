/*
 * Runs PrimaryAdFetchCoroutine and SecondaryAdFetchCoroutine concurrently in the receiver scope
 * and waits for both before calling manager.onAdsFetched. If either throws, awaitAll throws and
 * onAdsFetched is skipped.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.adLoadCoroutine(manager: BannerAdManager, adView: DortaLorAdView) {
    val deferred1 = async { PrimaryAdFetchCoroutine(manager) }
    val deferred2 = async { SecondaryAdFetchCoroutine(manager) }

    awaitAll(deferred1, deferred2)
    manager.onAdsFetched(adView)
}

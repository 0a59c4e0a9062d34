/*
 * Suspends until a new WebAdView loads its page and BannerAdListener resumes it with true or
 * false.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun bannerLoadCoroutine(manager: BannerAdManager): Any? = suspendCancellableCoroutine { continuation ->
    val adView = WebAdView(manager.context, null)
    adView.setAdListener(BannerAdListener(manager, continuation, adView))
    adView.load("https://cdn.example/bannerv2.html")
}

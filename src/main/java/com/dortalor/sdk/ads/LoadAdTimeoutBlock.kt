/*
 * Fetches one house ad over HTTP and loads its content into a WebAdView, keeping the caller
 * suspended until the view's load reports back. The request runs on the IO dispatcher. A
 * transport, status or parse failure sets loader.error to a network error, and an ad with no
 * content sets the no-fill error; in both cases the function returns before any view is made.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** The setting naming the house-ad server's request address. */
const val AD_SERVER_URL_PROPERTY = "houseads.url"

/**
 * Requests the ad for the loader's unit and type and loads it into a [WebAdView]; the loaded ad
 * lands in the loader's loadedAds, a failure in its error.
 */
internal suspend fun LoadAdTimeoutBlock(context: Context, loader: AdLoader) = requestAd(context, loader, false)

internal suspend fun requestAd(context: Context, loader: AdLoader, fallback: Boolean) {
    val response = withContext(Dispatchers.IO) {
        runCatching {
            // The server address is read from a JVM system property on every request; a malformed
            // address makes toHttpUrl throw, which runCatching turns into a network error.
            val url = System.getProperty(AD_SERVER_URL_PROPERTY).orEmpty().toHttpUrl().newBuilder()
                .addQueryParameter("unit", loader.adId)
                .addQueryParameter("type", loader.adType)
                .addQueryParameter("fallback", fallback.toString())
                .build()
            // use closes the response and its body even when check throws for a status outside 200
            // to 299.
            FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(Request.Builder().url(url).build())).use {
                check(it.isSuccessful) { "HTTP ${it.code}" }
                // A null body or a JSON null gives a null response, which is then handled as no
                // ad.
                Gson().fromJson(it.body?.string(), DortaLorAdResponse::class.java)
            }
        }
    }.getOrElse {
        AdLog.warn("ad request failed: ${it.message}")
        loader.error = AdErrorFactory.networkError(it.message)
        return
    }
    val data = response?.data
    // isNullOrBlank covers a null response, null data and whitespace-only content alike.
    if (data?.content.isNullOrBlank()) {
        AdLog.log("no ad: ${response?.message}")
        loader.error = AdErrorFactory.defaultError()
        return
    }
    // The caller stays suspended until the continuation handed to AdLoadCallback is resumed;
    // cancelling the caller's coroutine also ends the wait.
    suspendCancellableCoroutine { continuation ->
        val adView = WebAdView(context, null).apply {
            networkName = data?.network
            revenue = data?.price
            adId = data?.id
        }
        // The listener is set before load, so no event the view raises during loading is missed.
        adView.setAdListener(AdResponseListener(loader, response, adView, AdLoadCallback(loader, continuation)))
        adView.load(data?.content)
    }
}

/*
 * Shared singleton for the media cache objects and one IO coroutine scope. cacheVideo starts
 * caching a URL on that scope, runOnMain runs a block on the main dispatcher, and fetchUrlAsync
 * fires a GET request on a new thread with its result and errors ignored. simpleCache is lateinit
 * and throws if read before it is assigned.
 */
package com.dortalor.sdk.ads

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Singleton quản lý media cache và coroutine scope dùng chung
 */

object AdMediaCache {
    lateinit var simpleCache: SimpleCache
    var cacheDataSource: CacheDataSource? = null


    val scope = CoroutineScope(Dispatchers.IO)

    fun cacheVideo(videoUrl: String) {
        // A blank URL returns before any parsing or launch.
        if (videoUrl.isBlank()) return
        val uri = Uri.parse(videoUrl)
        val dataSpec = DataSpec(uri)
        scope.launch(Dispatchers.IO) {
            CacheVideoCoroutine(dataSpec)
        }
    }

    /**
     * The scope parameter shadows the object's own scope, so the block's lifetime follows the
     * caller's scope.
     */
    fun runOnMain(scope: CoroutineScope, block: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            RunOnMainCoroutine(block)
        }
    }

    fun fetchUrlAsync(url: String) {
        // runCatching guards creating and starting the thread, and a second runCatching catches
        // exceptions thrown inside fetchUrl on that thread.
        runCatching {
            Thread { runCatching { fetchUrl(url) } }.start()
        }
    }

    private fun fetchUrl(url: String) {
        // The call blocks the current thread, which is why fetchUrlAsync runs it on a separate
        // thread.
        FirebasePerfOkHttpClient.execute(
            OkHttpClient().newCall(
                Request.Builder()
                    .url(url)
                    .build()
            )
        )
    }
}

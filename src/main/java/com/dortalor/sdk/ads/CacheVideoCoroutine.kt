/*
 * Pre-caches one video with a Media3 CacheWriter and logs a warning instead of throwing when that
 * fails.
 */
package com.dortalor.sdk.ads

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter

/**
 * Reads the video of [dataSpec] through the cache data source, so a later play finds it cached;
 * nothing is done before the data source is set.
 */
internal fun CacheVideoCoroutine(dataSpec: DataSpec) {
    val source = AdMediaCache.cacheDataSource ?: return
    // cache() blocks until the whole span is read, so it belongs off the main thread; the null
    // arguments pass no temporary buffer and no progress listener.
    runCatching { CacheWriter(source, dataSpec, null, null).cache() }
        .onFailure { AdLog.warn("cacheVideo ${dataSpec.uri}: ${it.message}") }
}

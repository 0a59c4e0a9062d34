/*
 * Fetches the ad list through the cache's ads manager on the IO dispatcher and hands it to the
 * optional callback.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.manager.AdsListFetchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdsListLoader(
    private val controller: AdCache,
    private val callback: ((List<Any>) -> Unit)?
) {

    suspend fun load() {
        val manager = controller.getAdsManager()
        // A missing manager and a null fetch result both become an empty list, so the callback
        // never receives null.
        val result: List<Any> = if (manager == null) {
            ArrayList()
        } else {
            withContext(Dispatchers.IO) {
                AdsListFetchTask(manager).run()
            } ?: ArrayList()
        }

        callback?.invoke(result)
    }
}

/*
 * Fills a Bundle from name/value pairs on the Default dispatcher with PairBundleFiller, then hands
 * it to AnalyticsTracker.logEvent; any exception is printed and swallowed.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BundleTrackingTask(
    private val eventName: String,
    private val params: Array<out Pair<String, String?>>
) {
    suspend operator fun invoke() {
        try {
            val bundle = Bundle()
            withContext(Dispatchers.Default) { PairBundleFiller(bundle, params)() }
            AnalyticsTracker.logEvent(eventName, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/*
 * Builds house-ad errors: code 3 when no ad is available, and code 2 carrying the request
 * failure's message.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

object AdErrorFactory {
    const val NO_FILL = 3
    const val NETWORK_ERROR = 2

    fun defaultError() = DortaLorAdError(NO_FILL, "No house ad to show")
    fun networkError(message: String?) = DortaLorAdError(NETWORK_ERROR, "House ad request failed: $message")
}

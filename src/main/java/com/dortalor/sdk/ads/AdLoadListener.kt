/*
 * The callback pair for house-ad loads: success, or a DortaLorAdError.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** The outcome of one house-ad load. */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DortaLorAdError)
}

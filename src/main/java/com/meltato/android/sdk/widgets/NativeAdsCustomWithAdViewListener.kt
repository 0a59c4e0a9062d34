/*
 * Passes load-success, load-failure and click events straight through to an optional wrapped
 * listener, doing nothing when that listener is null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeAdsCustomWithAdViewListener(
    private val listener: CustomSDKAdsListenerAdapter?
) : CustomSDKAdsListenerAdapter() {
    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

    override fun onAdClick() {
        listener?.onAdClick()
    }
}

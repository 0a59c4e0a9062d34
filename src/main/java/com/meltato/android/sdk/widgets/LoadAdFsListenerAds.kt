/*
 * Pass-through listener that forwards load failure and load success to the adapter when it is
 * non-null; onAdClick is not overridden.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class LoadAdFsListenerAds : CustomSDKAdsListenerAdapter {

    private val adapter: CustomSDKAdsListenerAdapter?

    constructor(
        adapter: CustomSDKAdsListenerAdapter?
    ) {
        this.adapter = adapter
    }

    override fun onAdsLoadFail() {
        adapter?.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        adapter?.onAdsLoaded()
    }
}

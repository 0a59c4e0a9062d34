/*
 * Forwards load failure, load success and click events unchanged to the adapter; each call is
 * dropped when the adapter is null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeListenerAdsFailListener : CustomSDKAdsListenerAdapter {

    private val adapter: CustomSDKAdsListenerAdapter?

    constructor(adapter: CustomSDKAdsListenerAdapter?) {
        this.adapter = adapter
    }

    override fun onAdsLoadFail() {
        adapter?.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        adapter?.onAdsLoaded()
    }

    override fun onAdClick() {
        adapter?.onAdClick()
    }
}

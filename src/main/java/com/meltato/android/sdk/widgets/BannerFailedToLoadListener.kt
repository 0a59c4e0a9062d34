/*
 * Listener used after a banner failure. A further load failure runs the stored function instead of
 * reaching the adapter, while load and click events go to the adapter when it is non-null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class BannerFailedToLoadListener : CustomSDKAdsListenerAdapter {

    private val adapter: CustomSDKAdsListenerAdapter?
    private val function: () -> Unit

    constructor(
        adapter: CustomSDKAdsListenerAdapter?,
        function: () -> Unit
    ) {
        this.adapter = adapter
        this.function = function
    }

    override fun onAdsLoadFail() {
        function.invoke()
    }

    override fun onAdsLoaded() {
        adapter?.onAdsLoaded()
    }

    override fun onAdClick() {
        adapter?.onAdClick()
    }


}

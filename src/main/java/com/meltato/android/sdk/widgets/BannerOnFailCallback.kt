/*
 * Function object that reports a load failure to the adapter when invoked, and does nothing if the
 * adapter is null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

internal class BannerOnFailCallback : () -> Unit {
    private val adapter: CustomSDKAdsListenerAdapter?

    constructor(
        adapter: CustomSDKAdsListenerAdapter?
    ) {
        this.adapter = adapter
    }

    override fun invoke() {
        adapter?.onAdsLoadFail()
    }
}

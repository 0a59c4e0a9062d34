/*
 * Function object that reports a load failure to the adapter when invoked; with a null adapter the
 * call does nothing.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

internal class LoadAdFsOnFail : () -> Unit {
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

/*
 * Forwards load-success and load-failure events to an optional listener; clicks are not overridden
 * and stay with the base adapter.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeFullScreenAdsListener(
    private val listener: CustomSDKAdsListenerAdapter?,
) : CustomSDKAdsListenerAdapter()  {
    override fun onAdsLoaded() {
        listener?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        listener?.onAdsLoadFail()
    }

}

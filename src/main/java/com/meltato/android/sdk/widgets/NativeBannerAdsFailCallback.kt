/*
 * A zero-argument callback that reports a load failure to the optional listener; it returns null
 * when no listener is set.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeBannerAdsFailCallback(
    private val listener: CustomSDKAdsListenerAdapter?
) : (() -> Unit?) {
    override fun invoke(): Unit? {
        return listener?.onAdsLoadFail()
    }
}

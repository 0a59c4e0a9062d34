/*
 * A zero-argument callback that sends a load failure to the optional listener, returning null if
 * there is none.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter

class NativeFullScreenFailCallback(private val listener: CustomSDKAdsListenerAdapter?) :  (() -> Unit?) {
    override fun invoke(): Unit? {
        return listener?.onAdsLoadFail()
    }

}

/*
 * Relays load outcomes and creates a new display view from the application context for each
 * successful load.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.IKBaseApplication
import com.google.ik_sdk.callback.AdLoadResultListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadDisplayAdViewListener
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView

/**
 * Relays a display-ad load to the app's listener, a loaded ad with a display view to show it in.
 */
internal class NativeLoadCallback(private val listener: IKLoadDisplayAdViewListener?) : AdLoadResultListener {
    override fun onAdLoaded() {
        // With no application context the listener still hears success, but with a null view.
        listener?.onAdLoaded(IKBaseApplication.context()?.let { IkmDisplayWidgetAdView(it) })
    }

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }
}

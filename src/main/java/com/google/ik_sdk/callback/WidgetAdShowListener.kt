/*
 * The callbacks that the widget show code reports through; on success it hands over the loaded ad
 * data.
 */
package com.google.ik_sdk.callback

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * The show outcome of a widget ad (banner or native) inside the SDK.
 */
interface WidgetAdShowListener {
    fun onAdShowed(adData: IKSdkBaseLoadedAd)
    fun onAdShowFail(error: IKAdError)
    fun onAdClick()
}

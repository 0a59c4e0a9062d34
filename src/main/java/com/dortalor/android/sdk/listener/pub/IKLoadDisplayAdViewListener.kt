/*
 * Reports a display ad load, handing over the view that holds the ad, which may be null, or an
 * error.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView

interface IKLoadDisplayAdViewListener {
    fun onAdLoaded(adsResult: IkmDisplayWidgetAdView?)
    fun onAdLoadFail(error: IKAdError)
}

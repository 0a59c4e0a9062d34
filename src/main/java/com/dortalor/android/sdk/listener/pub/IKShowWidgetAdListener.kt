/*
 * Follows an in-layout ad's show; handling a click is optional.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKShowWidgetAdListener {
    fun onAdShowed()
    fun onAdShowFail(error: IKAdError)
    fun onAdClick() {}
}

/*
 * Follows one full-screen show; only dismissal and failure must be handled, and the rest default
 * to doing nothing.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKShowAdListener {
    fun onAdsShowed() {}
    fun onAdsShowTimeout() {}
    fun onAdsDismiss()
    fun onAdsShowFail(error: IKAdError)
}

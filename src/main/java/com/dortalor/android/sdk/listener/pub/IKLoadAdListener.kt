/*
 * Reports the end of one ad load: loaded, or failed with an IKAdError.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKLoadAdListener {
    fun onAdLoaded()
    fun onAdLoadFail(error: IKAdError)
}

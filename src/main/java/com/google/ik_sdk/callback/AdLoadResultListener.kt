/*
 * A result callback for a load, with no ad data on success and an error on failure.
 */
package com.google.ik_sdk.callback

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The outcome of one ad load inside the SDK.
 */
interface AdLoadResultListener {
    fun onAdLoaded()
    fun onAdLoadFail(error: IKAdError)
}

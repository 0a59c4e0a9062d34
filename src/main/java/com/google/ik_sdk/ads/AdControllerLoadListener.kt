/*
 * Implements the ad load-state callbacks for an AdController with empty bodies, so both load
 * success and load failure are accepted and ignored.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadStateListener

internal class AdControllerLoadListener(private val adController: AdController) : AdLoadStateListener {
    override fun onAdLoaded() {
        // no action needed
    }

    override fun onAdLoadFail(error: IKAdError) {
        // no action needed
    }
}

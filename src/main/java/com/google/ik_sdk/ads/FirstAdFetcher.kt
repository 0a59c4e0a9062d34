/*
 * Gets the first-ad configuration from the controller's ads manager, and returns null when the
 * controller has no manager.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdFetcher(private val adController: AdController) {
    
    suspend fun fetchFirstAd(): IKSdkFirstAdDto? {
        return adController.adsManager?.getFirstAd()
    }
}

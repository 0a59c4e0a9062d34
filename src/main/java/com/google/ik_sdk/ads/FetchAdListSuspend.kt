/*
 * Suspending call that returns the ads manager's ad list, or null when the cache has no manager.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

internal class FetchAdListSuspend(private val controller: AdCache) {

    suspend operator fun invoke(): List<IKSdkDataOpLocalDto>? {
        val manager = controller.getAdsManager()
        return manager?.loadAdList()
    }

}

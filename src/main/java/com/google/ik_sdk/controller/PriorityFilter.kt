/*
 * Keeps loaded ads whose priority is zero or higher and drops negative ones.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object PriorityFilter : Function1<IKSdkBaseLoadedAd, Boolean> {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority >= 0
}

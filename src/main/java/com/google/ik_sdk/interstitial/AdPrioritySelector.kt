/*
 * Function object that returns the adPriority value of an SDKAdPriorityDto.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(dto: SDKAdPriorityDto): Any = dto.adPriority
}

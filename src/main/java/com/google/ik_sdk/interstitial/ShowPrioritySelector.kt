/*
 * Function object that returns the showPriority value of an SDKAdPriorityDto, typed as Any.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(dto: SDKAdPriorityDto): Any = dto.showPriority
}

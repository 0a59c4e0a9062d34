/*
 * Maps a priority record to its showPriority, usable wherever a key function of that type is
 * expected.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPrioritySelector : Function1<SDKAdPriorityDto, Int> {
    override fun invoke(priorityDto: SDKAdPriorityDto): Int {
        return priorityDto.showPriority
    }
}

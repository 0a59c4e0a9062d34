/*
 * Gives one ad network, by name, a load priority and a show priority, both 0 by default.
 */
package com.dortalor.android.sdk.data.dto.sdk

data class SDKAdPriorityDto(
    val adNetwork: String?,
    val adPriority: Int = 0,
    val showPriority: Int = 0
)

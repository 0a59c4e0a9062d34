package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Builds the flat list of ad units from [adapters] and sorts them by the provided
 * ordering rules. Dispatched on a background dispatcher by the caller.
 */
internal suspend fun sortAdUnits(
    adapters: List<IKAdapterDto>
): List<Triple<String, Int, IKAdUnitDto>> {
    val flat = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
    for (adapter in adapters) {
        // Adapters whose adData is null add no units, so the result can be empty.
        adapter.adData?.let { units ->
            for (unit in units) {
                // One triple per unit: a null network becomes an empty string and a null priority
                // becomes 0.
                flat.add(
                    Triple(
                        adapter.adNetwork ?: "",
                        adapter.showPriority ?: 0,
                        unit
                    )
                )
            }
        }
    }
    val order = NetworkOrder()
    val sorter = PriorityComparator(order)
    return flat.sortedWith(sorter)
}

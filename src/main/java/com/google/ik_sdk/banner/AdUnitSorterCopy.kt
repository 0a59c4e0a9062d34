package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Maps [adapters] into a flat list of ad unit triples and sorts them using the
 * alternate network order. Runs on a background dispatcher.
 */
internal suspend fun sortAdUnitsCopy(
    adapters: List<IKAdapterDto>
): List<Triple<String, Int, IKAdUnitDto>> {
    val flat = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
    for (adapter in adapters) {
        // Null adData adds no units, so the result can be empty.
        adapter.adData?.let { units ->
            for (unit in units) {
                // A null network maps to an empty string and a null priority to 0.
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
    // Same flattening as sortAdUnits; only the ordering objects differ.
    val order = NetworkOrderAlt()
    val comparator = PriorityComparatorAlt(order)
    return flat.sortedWith(comparator)
}

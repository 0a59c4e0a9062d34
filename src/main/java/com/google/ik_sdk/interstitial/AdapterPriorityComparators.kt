/*
 * Sorts adapters by ascending priority value, so priority 1 comes before 2; equal priorities
 * compare as 0. The two subclasses keep this order unchanged.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/** Adapters in config priority order, as BaseAdController.findAdapters sorts them. */
internal open class AdapterPriorityComparator : Comparator<IKAdapterDto> {
    override fun compare(a: IKAdapterDto, b: IKAdapterDto): Int = a.priority.compareTo(b.priority)
}

internal class NfxAdapterComparator : AdapterPriorityComparator()

internal class StartAdapterComparator : AdapterPriorityComparator()

/*
 * A raw Comparator that orders IKCustomEventData by getP(), highest first.
 */
package com.google.ik_sdk.sorting;

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CustomEventPriorityRanker implements Comparator {
    public int compare(Object o1, Object o2) {
        // Non-IKCustomEventData items make these casts throw ClassCastException. For example, p 7
        // against p 3 gives compareValues(3, 7), which is negative, so the item with 7 comes
        // first.
        IKCustomEventData event1 = (IKCustomEventData) o1;
        IKCustomEventData event2 = (IKCustomEventData) o2;

        // Compare p values in descending order
        // Higher values come first
        return ComparisonsKt.compareValues(
                event2.getP(),
                event1.getP()
        );
    }
}

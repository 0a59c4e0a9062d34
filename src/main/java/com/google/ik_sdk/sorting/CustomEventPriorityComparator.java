package com.google.ik_sdk.sorting;

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator that orders IKCustomEventData objects by their p values in descending order
 */
public final class CustomEventPriorityComparator implements Comparator {
    
    /**
     * compareValues treats null as smallest. With the arguments reversed, items whose p is null
     * sort last.
     */
    @Override
    public int compare(Object o1, Object o2) {
        IKCustomEventData eventData1 = (IKCustomEventData) o1;
        IKCustomEventData eventData2 = (IKCustomEventData) o2;

        // Descending order: the second value is compared against the first
        return ComparisonsKt.compareValues(
                eventData2.getP(),
                eventData1.getP()
        );
    }
}

package com.google.ik_sdk.sorting;

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator that orders IKCustomEventData objects by their p values
 * in descending order (higher values come first)
 */
public final class CustomEventPriorityOrder implements Comparator {

    /**
     * Equal p values compare as 0, so a stable sort keeps their input order. A null p sorts last.
     */
    @Override
    public int compare(Object o1, Object o2) {
        IKCustomEventData eventData1 = (IKCustomEventData) o1;
        IKCustomEventData eventData2 = (IKCustomEventData) o2;

        // Compare p values in descending order (highest first)
        return ComparisonsKt.compareValues(
                eventData2.getP(),
                eventData1.getP()
        );
    }
}

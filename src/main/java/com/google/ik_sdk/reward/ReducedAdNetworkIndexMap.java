/*
 * A switch-number table indexed by AdNetwork ordinal with three cases: AD_MOB 1, AD_MANAGER 2,
 * AD_MAX 3. AD_IK and any other constant stay 0.
 */
package com.google.ik_sdk.reward;

import com.dortalor.android.sdk.data.dto.AdNetwork;

/**
 * Lookup table from AdNetwork ordinals to switch case indices.
 */
public abstract class ReducedAdNetworkIndexMap {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork;

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant absent at run time
        // leaves only its own slot at 0.
        int[] indices = new int[AdNetwork.values().length];
        try {
            indices[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork = indices;
    }
}

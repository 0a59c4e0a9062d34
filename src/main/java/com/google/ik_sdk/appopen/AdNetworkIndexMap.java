/*
 * Builds a static table, indexed by AdNetwork ordinal, that turns each network into a switch case
 * number: AD_MOB 1, AD_MANAGER 2, AD_IK 3, AD_MAX 4.
 */
package com.google.ik_sdk.appopen;

import com.dortalor.android.sdk.data.dto.AdNetwork;

/**
 * Lookup table from AdNetwork ordinals to switch case indices.
 */
public abstract class AdNetworkIndexMap {
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork;

    static {
        // The table is sized to the enum's constant count at run time. Any constant not listed
        // keeps 0. If a listed constant is absent, its NoSuchFieldError is caught and the other
        // slots are still filled.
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
            indices[AdNetwork.AD_IK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[AdNetwork.AD_MAX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dortalor$android$sdk$data$dto$AdNetwork = indices;
    }
}

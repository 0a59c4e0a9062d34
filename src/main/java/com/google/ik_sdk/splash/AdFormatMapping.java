/*
 * Maps each IKAdFormat ordinal to a case number from 1 to 7 for switch statements. Any ordinal not
 * assigned here stays 0.
 */
package com.google.ik_sdk.splash;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

public abstract class AdFormatMapping {
    // Ordinal lookup table used by switches over IKAdFormat.
    public static final int[] $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat;

    static {
        // Sizing the array from values() keeps every ordinal in range. Each store has its own try,
        // so a constant missing at runtime leaves only its slot at 0 while the rest still fill.
        // For example, NATIVE_BANNER's slot holds 3.
        int[] is = new int[IKAdFormat.values().length];
        try {
            is[IKAdFormat.INTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.NATIVE_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.REWARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.BANNER_INLINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[IKAdFormat.MREC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dortalor$android$sdk$data$dto$pub$IKAdFormat = is;
    }
}

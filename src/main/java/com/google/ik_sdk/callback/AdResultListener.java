/*
 * Receives either an IKAdError or an untyped ad result object.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdResultListener {
    void onAdResultError(IKAdError adError);

    void onAdResult(Object ad);
}

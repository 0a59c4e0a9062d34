/*
 * Callbacks for showing an ad: an int progress, a failure with its error, and dismissal.
 * awaitAdShow takes a Kotlin Continuation, so Kotlin callers see it as a suspend function.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdShowListener {

    void onAdProgress(int progress);

    void onAdShowFail(IKAdError error);

    void onAdDismiss();

    Object awaitAdShow(Continuation<? super Unit> continuation);
}

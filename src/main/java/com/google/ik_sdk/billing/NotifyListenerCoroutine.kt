package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

/**
 * Does nothing when no listener is set. Exceptions thrown by the listener are swallowed.
 */
fun notifyListenerCoroutine() {
    try {
        val mListener = IKBillingController.mListener
        mListener?.onBillingStart()
        return
    } catch (th: Throwable) {
        // Failures from the listener are ignored.
    }
}

package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

class RestoreHistoryTask {
    fun run() {
        try {
            // A null controller listener makes this a no-op.
            IKBillingController.mListener?.onPurchaseHistoryRestored()
        } catch (th: Throwable) {
            // failures of the listener are ignored
        }
    }
}

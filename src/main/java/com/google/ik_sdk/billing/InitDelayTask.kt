/*
 * Waits 20 seconds without blocking, then clears the controller's mIsInitializing flag.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import kotlinx.coroutines.delay

class InitDelayTask {
    suspend fun run() {
        delay(20_000)
        IKBillingController.mIsInitializing = false
    }
}

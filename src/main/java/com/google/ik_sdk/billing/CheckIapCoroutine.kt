/*
 * Suspends until checkIAPSuspend finishes, reporting through a new BillingResultListener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController

suspend fun checkIapCoroutine() {
    IKBillingController.checkIAPSuspend(BillingResultListener())
}

/*
 * Asks the package manager whether the store app exposes its billing service, found by its bind
 * action.
 */
package com.google.ik_sdk.billing

import android.content.Context
import android.content.Intent

/**
 * Whether the device has the store's in-app billing service.
 */
object IabServiceChecker {
    /**
     * Any exception from the query gives false, and so does an empty list of matches.
     */
    fun isAvailable(context: Context): Boolean = runCatching {
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        context.packageManager.queryIntentServices(intent, 0).isNotEmpty()
    }.getOrDefault(false)
}

/*
 * Starts the purchase notification and the IAP check as two separate launches in the given scope.
 * The check does not wait for the notification to finish.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope

internal fun launchPurchaseCheckCoroutine(
    scope: CoroutineScope,
    productId: String,
    purchaseInfo: PurchaseInfo?
) {
    CoroutineLauncher.launch(scope) { notifyProductPurchased(productId, purchaseInfo) }
    CoroutineLauncher.launch(scope) { checkIapCoroutine() }
}

/*
 * Completes a successful purchase: products listed in the IAP config as purchasable multiple times
 * are consumed asynchronously through a PurchaseCallback, while others go through PurchaseMainTask
 * on the main thread and are then reported to the caller's listener and to any per-product
 * listener on the processor.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.google.ik_sdk.callback.BillingSuccessListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseSuccessTask(private val billingProcessor: BillingProcessor, private val purchaseInfo: PurchaseInfo?, private val listener: BillingSuccessListener?, private val productId: String) {
    suspend fun run() {
        // Without a billingListener on the processor the purchase is neither consumed nor
        // reported.
        if (billingProcessor.billingListener == null) return

        val listProductId = IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsCanPurchaseMultiTime()
        if (listProductId != null && listProductId.contains(productId)) {
            // multi time purchase, consume
            billingProcessor.consumePurchaseAsync(productId, PurchaseCallback(billingProcessor, productId, purchaseInfo, listener))
        } else {
            withContext(Dispatchers.Main){
                PurchaseMainTask(billingProcessor, productId, purchaseInfo).run()
            }

            // Success is reported only after PurchaseMainTask finishes, because withContext
            // suspends until it returns.
            listener?.onBillingSuccess(productId)
            try {
                billingProcessor.sdkBillingListener[productId]?.onBillingSuccess(productId)
                // Removal makes the per-product listener fire once; if its callback throws,
                // removal is skipped.
                billingProcessor.sdkBillingListener.remove(productId)
            } catch (e: Throwable) {
                // failures of the registered listener are ignored
            }
        }
    }

}

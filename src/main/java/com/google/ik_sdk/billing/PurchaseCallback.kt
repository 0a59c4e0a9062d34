/*
 * Relays the outcome of one product purchase on the main thread, launched in processor.uiScope.
 * Each outcome goes to three listeners: the processor's billingListener, the optional caller
 * listener, and this product's entry in sdkBillingListener. That entry is then removed, so a later
 * callback for the same id finds none.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.callback.BillingSuccessListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers

class PurchaseCallback(
    private val processor: BillingProcessor,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val listener: BillingSuccessListener?
) : BillingCallback {

    override fun onSuccess() {
        CoroutineLauncher.launch(processor.uiScope, Dispatchers.Main) {
            // Both outcomes pass billingListener the purchaseInfo given at construction, whether
            // the purchase succeeded or failed.
            processor.billingListener?.onPurchaseResult(productId, purchaseInfo)
            listener?.onBillingSuccess(productId)
            // Lookup, notification and removal share one runCatching. If the per-product listener
            // throws, remove is skipped and the entry stays in the map.
            runCatching {
                processor.sdkBillingListener[productId]?.onBillingSuccess(productId)
                processor.sdkBillingListener.remove(productId)
            }
        }
    }

    override fun onError(error: IKSdkBillingErrorCode) {
        CoroutineLauncher.launch(processor.uiScope, Dispatchers.Main) {
            processor.billingListener?.onPurchaseResult(productId, purchaseInfo)
            listener?.onBillingFail(productId, error)
            // the SDK-side listener is notified of the failure and released as well
            runCatching {
                // PurchaseFailNotifier wraps the error code in an IKBillingError before calling
                // onBillingFail.
                PurchaseFailNotifier(processor.sdkBillingListener[productId], productId, error)()
                processor.sdkBillingListener.remove(productId)
            }
        }
    }

}

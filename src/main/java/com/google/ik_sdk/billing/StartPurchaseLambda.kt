/*
 * Starts a Play Billing purchase for one product. invoke checks the connection and inputs,
 * registers the listener by product id, saves a purchase payload and then queries product details
 * asynchronously. The query callback either passes the details to the processor's purchase flow
 * or, when none come back, notifies and removes the registered listener and reports an error. A
 * true return only means the query was issued, not that the purchase succeeded.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.callback.BillingSuccessListener
import com.google.ik_sdk.connect.CoroutineLauncher
import java.util.UUID

class StartPurchaseLambda(
    private val processor: BillingProcessor,
    private val productId: String,
    private val productType: String,
    private val listener: BillingSuccessListener?,
    private val activity: Activity,
) {
    suspend operator fun invoke(): Boolean {
        // The id is recorded before validation, so even a rejected call leaves it as the last
        // product id.
        processor.mLastProductId = productId
        if (!processor.isConnected() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)) {
            // A lost connection triggers a reconnect attempt, but this call still fails with
            // BILLING_PRODUCT_NOT_FOUND, so the caller must retry.
            if (!processor.isConnected()) {
                processor.retryBillingClientConnection(null)
            }
            listener?.onBillingFail(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }

        try {
            runCatching {
                // Listeners are keyed by product id, so a second call for the same id replaces the
                // earlier listener.
                listener?.let { processor.sdkBillingListener[productId] = it }
            }
            // Non-subscription payloads get a unique suffix
            val purchaseHistoryData = "$productType:$productId".let {
                // For example, a SUBS product "pro" saves "subs:pro", while any other type also
                // gets ":" and a random UUID appended.
                if (productType == BillingClient.ProductType.SUBS) it
                else "$it:${UUID.randomUUID()}"
            }
            processor.savePurchasePayload(purchaseHistoryData)
        } catch (e: Exception) {
            processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }

        try {
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build(),
            )
            val paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList)
            // When billingService is null, no query runs and no callback fires, yet invoke still
            // returns true.
            processor.billingService?.queryProductDetailsAsync(
                paramsBuilder.build()
            ) { billingResult, productDetailsList ->
                onProductDetailsResult(
                    processor,
                    activity,
                    productType,
                    listener,
                    productId,
                    billingResult,
                    productDetailsList,
                )
            }
        } catch (e: Exception) {
            processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }
        return true
    }

    companion object {
        private fun onProductDetailsResult(
            processor: BillingProcessor,
            activity: Activity,
            productType: String,
            listener: BillingSuccessListener?,
            productId: String,
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>,
        ) {
            // A non-empty details list goes straight to the purchase flow along with the original
            // listener.
            if (productDetailsList.isNotEmpty()) {
                processor.startPurchaseFlow(activity, productType, productDetailsList, listener)
            } else {
                // The failure is delivered on the UI scope. The listener entry is removed after
                // the callback, so it is notified at most once for this id.
                CoroutineLauncher.launch(processor.uiScope) {
                    runCatching {
                        processor.sdkBillingListener[productId]?.onBillingFail(productId, IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE)
                        processor.sdkBillingListener.remove(productId)
                    }
                }
                processor.reportBillingError(
                    IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null
                )
            }
        }
    }
}

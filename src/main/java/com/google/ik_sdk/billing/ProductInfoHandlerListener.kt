/*
 * Maps the SDK's full billing callback onto the app's smaller billing listener. Errors, purchases
 * and initialization go through small notifier objects that are invoked at once. The history
 * restore is passed straight on, and start and price events are dropped.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.CurrencyCode
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener
import com.google.ik_sdk.callback.BillingCallback

/**
 * Hands the billing events on to the app's [IKBillingHandlerListener]; prices have no place there.
 */
class ProductInfoHandlerListener(private val listener: IKBillingHandlerListener) : BillingCallback {
    override fun onBillingStart() {}

    /**
     * The throwable is not passed on; the app sees only the error code, wrapped by
     * BillingHandlerErrorNotifier.
     */
    override fun onBillingError(errorCode: IKSdkBillingErrorCode, throwable: Throwable?) =
        BillingHandlerErrorNotifier(listener, errorCode)()

    override fun onPurchaseUpdated(identifier: String, purchaseInfo: PurchaseInfo?) =
        PurchaseSuccessNotifier(listener, identifier, purchaseInfo)()

    override fun onBillingInitialized() = BillingInitNotifier(listener)()

    override fun onPurchaseHistoryRestored() = listener.onPurchaseHistoryRestored()

    /**
     * A purchase with no purchase data is reported with an empty product id.
     */
    override fun onProductPurchased(details: PurchaseInfo) =
        PurchaseSuccessNotifier(listener, details.purchaseData?.productId ?: "", details)()

    /**
     * Subscriptions reach the app the same way as one-time purchases.
     */
    override fun onProductSubscribed(details: PurchaseInfo) = onProductPurchased(details)

    override fun pricePurchase(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int) {}

    override fun failedToGetPrice(priceMicros: Long, currency: CurrencyCode?, productId: String, sale: Int) {}
}

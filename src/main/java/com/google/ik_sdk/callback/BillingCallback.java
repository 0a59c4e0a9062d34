/*
 * Billing callbacks for start and initialization, errors with an IKSdkBillingErrorCode and a
 * Throwable, purchase updates by identifier, history restore, and completed purchases or
 * subscriptions given as PurchaseInfo.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.billing.CurrencyCode;
import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface BillingCallback {
    void onBillingStart();

    void onBillingError(IKSdkBillingErrorCode errorCode, Throwable throwable);

    void onPurchaseUpdated(String identifier, PurchaseInfo purchaseInfo);

    void onBillingInitialized();

    void onPurchaseHistoryRestored();

    void onProductPurchased(PurchaseInfo details);

    void onProductSubscribed(PurchaseInfo details);

    /**
     * Price success and price failure take the same four values: priceMicros, currency, product ID
     * and a sale int.
     */
    void pricePurchase(long priceMicros, CurrencyCode currency, String productId, int sale);

    void failedToGetPrice(long priceMicros, CurrencyCode currency, String productId, int sale);
}

/*
 * Turns a product-details lookup result into two strings for the listener: the displayed price
 * text and a marked-up price. Success goes through reportPrice, while an error yields two empty
 * strings. Both paths then log under "BillingHelper:".
 */
package com.google.ik_sdk.billing;

import com.google.ik_sdk.connect.AdLog;
import com.dortalor.android.sdk.billing.IKBillingController;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import com.dortalor.android.sdk.listener.pub.IKBillingDetailListener;
import com.dortalor.android.sdk.listener.pub.IKBillingValueListener;

public final class BillingPriceFallbackListener implements IKBillingDetailListener {

    public final int markupPercent;
    public final IKBillingValueListener listener;
    public final String tag;

    public BillingPriceFallbackListener(String str, int markupPercent, IKBillingValueListener iKBillingValueListener) {
        this.markupPercent = markupPercent;
        this.listener = iKBillingValueListener;
        this.tag = str;
    }

    public final void reportPrice(SdkProductDetails sdkProductDetails) {
        double priceValue = sdkProductDetails != null ? sdkProductDetails.getPriceValue() : 0.0d;
        // The marked-up value is the price plus markupPercent percent of it. For example, 20 and
        // 10.0 give 0.2 × 10 + 10 = 12.0. The factor is computed in float, so it carries float
        // rounding.
        double d = this.markupPercent / 100.0F * priceValue + priceValue;
        if (this.listener != null) {
            String priceText;
            // Prefers the product's own price text. Otherwise it builds the formatted value, a
            // space and the currency. Null details format 0.0, and a missing currency leaves a
            // trailing space.
            if (sdkProductDetails == null || (priceText = sdkProductDetails.getPriceText()) == null) {
                String formatValue = IKBillingController.INSTANCE.formatValue(priceValue);
                String currency;
                if (sdkProductDetails == null || (currency = sdkProductDetails.getCurrency()) == null) {
                    currency = "";
                }
                priceText = formatValue + " " + currency;
            }
            this.listener.onResult(priceText, IKBillingController.INSTANCE.formatValue(d));
        }
        AdLog.logDebugWithCaller("BillingHelper:", new PricePurchaseSuccessLog(this.tag));
    }

    @Override
    public final void onError(String error) {
        IKBillingValueListener iKBillingValueListener = this.listener;
        if (iKBillingValueListener != null) {
            iKBillingValueListener.onResult("", "");
        }
        AdLog.logDebugWithCaller("BillingHelper:", new PricePurchaseErrorLog(error));
    }

    @Override
    public final void onSuccess(Object o) {
        // Assumes the payload is SdkProductDetails or null; any other type throws
        // ClassCastException.
        reportPrice((SdkProductDetails) o);
    }
}

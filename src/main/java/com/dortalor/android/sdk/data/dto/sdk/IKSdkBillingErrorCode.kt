/*
 * Billing failures, each a numeric code from 2001 to 2005 with a readable message;
 * IKBillingInitialListener.onInitError reports one of these.
 */
package com.dortalor.android.sdk.data.dto.sdk

enum class IKSdkBillingErrorCode(val code: Int, val message: String) {
    BILLING_CONTEXT_NOT_VALID(2001, "Billing context is not valid"),
    BILLING_STARTED_FAIL(2002, "Billing failed to start"),
    BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE(2003, "Failed to initialize purchase"),
    BILLING_ERROR_OTHER_ERROR(2004, "Billing error"),
    BILLING_PRODUCT_NOT_FOUND(2005, "Product not found")
}

/*
 * Opens the Play Billing purchase screen for one product. It takes the first product details entry
 * and builds the per-product params, adding the first offer token for subscriptions. If the
 * processor already holds a purchase token for this product ID, it attaches subscription update
 * params so the new purchase replaces the old one using the given replacement mode. The flow is
 * launched through the processor's billing service, and an ITEM_ALREADY_OWNED response goes to the
 * processor's already-owned handler with the caller's listener.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.ik_sdk.callback.BillingSuccessListener
import com.dortalor.android.sdk.billing.BillingProcessor
import kotlinx.coroutines.CoroutineScope

class LaunchBillingFlowLambda(
    private val productDetailsList: List<ProductDetails>,
    private val billingProcessor: BillingProcessor,
    private val productId: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val listener: BillingSuccessListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Precondition: the list must be non-empty, since first() throws otherwise; any further
        // entries are ignored.
        val productDetails = productDetailsList.first()
        val currentPurchased = billingProcessor.getSubscriptionPurchaseInfo(productId)
        // "subs" is the BillingClient subscription product type; every other type gets params
        // without an offer token.
        val productDetailsParamsBuilder = if (productType == "subs") {
            // Only the first offer is used; a missing offer list and an empty token both end up as
            // an empty string and take the no-token branch.
            val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
            if (offerToken.isNotEmpty()) {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            } else {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }
        
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
        // Update params are set only when an existing purchase token is found for productId, so a
        // first-time purchase launches a plain flow.
        if (currentPurchased?.purchaseData?.purchaseToken != null) {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(currentPurchased.purchaseData?.purchaseToken ?: "")
                    .setReplaceProrationMode(replacementMode)
                    .build()
            )
        }
        
        val billingFlowParams = billingFlowParamsBuilder
            .setProductDetailsParamsList(productDetailsParamsBuilder)
            .build()
            
        // If billingService is null the chain yields null: no flow is launched and nothing is
        // reported.
        val responseCode = billingProcessor.billingService?.launchBillingFlow(activity, billingFlowParams)?.responseCode
        if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Uses the product ID from the details object, which may differ from the productId
            // field used for the existing-purchase lookup.
            billingProcessor.handleItemAlreadyOwned(productDetails.productId, listener)
        }
    }
}

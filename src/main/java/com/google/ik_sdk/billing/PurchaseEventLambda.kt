/*
 * Reacts to a completed purchase by sending a tracking event and then requesting product details.
 * It returns early when there is no purchase data, when the order ID is missing or lacks the
 * expected prefix, or when the product ID is in neither the configured subscription list nor the
 * in-app list. Each list is also extended by a string list from PremiumChecker. Tracking and the
 * detail request run in separate runCatching blocks, so a failure in one does not stop the other.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope

internal class PurchaseEventLambda(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val purchaseData = purchaseInfo?.purchaseData ?: return
        
        // Only Google Play orders are handled
        val orderId = purchaseData.orderId
        // The prefix check ignores case because the ID is upper-cased first.
        if (orderId == null || !orderId.uppercase().startsWith("GPA")) return
        
        // Check if productId is in list of sub/in_app product IDs
        val listProductIdSub = IKBaseApplication.getInstance()?.configIAPData()
            ?.listProductIDsSubscription()?.contains(productId) == true
            || (runCatching { PremiumChecker.getStringList("sdk_other_product_id_sub").contains(productId) }.getOrDefault(false))
        // The in-app check runs only when the product is not a subscription, so a product in both
        // lists is treated as a subscription. A missing application instance or a failing
        // PremiumChecker lookup counts as not listed.
        val listProductIdInApp = !listProductIdSub && (IKBaseApplication.getInstance()?.configIAPData()
            ?.listProductIDsPurchase()?.contains(productId) == true
            || (runCatching { PremiumChecker.getStringList("sdk_other_product_id_in_app").contains(productId) }.getOrDefault(false)))
        
        if (!listProductIdSub && !listProductIdInApp) return
        
        // Track purchase event
        runCatching {
            val purchaseToken = purchaseData.purchaseToken ?: ""
            val splitTokenList = IKBillingController.splitToken(purchaseToken)
            // One token piece maps to a single purchase_token key, while several pieces get
            // indexed keys: three pieces give purchase_token_0, purchase_token_1 and
            // purchase_token_2. An empty split result makes first() throw, which yields no token
            // keys.
            val tokenKeyList = if (splitTokenList.size <= 1) {
                runCatching { listOf("purchase_token" to splitTokenList.first()) }.getOrDefault(emptyList())
            } else {
                splitTokenList.mapIndexed { index, token -> "purchase_token_$index" to token }
            }
            val finalKeyList = mutableListOf<Pair<String, String>>().apply {
                add("product_id" to productId)
                add("order_id" to orderId)
                // Sends the time property as a string, or 0 when the purchase time is absent.
                add("purchase_time" to (purchaseData.purchaseTime?.time ?: 0L).toString())
                add("product_type" to if (listProductIdSub) "subscription" else "inapp")
                addAll(tokenKeyList)
            }
            SdkEventTracker.trackEvent("purchase_sdk_event", *finalKeyList.toTypedArray())
        }
        
        // Get subscription/in-app detail
        runCatching {
            // The callback class is chosen by the subscription flag computed above; both callbacks
            // receive the product ID and the purchase info.
            if (listProductIdSub) {
                IKBillingController.getSubscriptionDetailAsync(
                    productId,
                    SubscriptionDetailCallback(productId, purchaseInfo)
                )
            } else {
                IKBillingController.getSubscriptionDetailAsync(
                    productId,
                    InAppDetailCallback(productId, purchaseInfo)
                )
            }
        }
    }
}

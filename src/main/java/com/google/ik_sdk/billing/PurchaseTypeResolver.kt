/*
 * Decides whether a purchase is a subscription ("subs") or a one-time product ("inapp"). A payload
 * stored in the billing processor that starts with "subs" decides first; otherwise the purchase
 * JSON is checked.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.BillingProcessor
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PurchaseTypeResolver(
    private val billingProcessor: BillingProcessor,
    private val purchaseJson: JSONObject?
) : suspend (CoroutineScope) -> String {
    override suspend operator fun invoke(scope: CoroutineScope): String {
        val payload = billingProcessor.purchasePayload()
        if (!TextUtils.isEmpty(payload) && payload.startsWith("subs")) return "subs"
        // Only the presence of autoRenewing matters, so {"autoRenewing": false} still gives
        // "subs", and a null JSON gives "inapp".
        return if (purchaseJson?.has("autoRenewing") == true) "subs" else "inapp"
    }
}

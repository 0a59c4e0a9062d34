/*
 * Parses the store's purchase JSON once, when constructed; malformed JSON gives null purchaseData,
 * while responseData and signature stay as received.
 */
package com.dortalor.android.sdk.billing.dto

import org.json.JSONObject
import java.util.Date

/**
 * A purchase as the store reported it: its JSON and signature, and the fields read from the JSON.
 */
class PurchaseInfo(val responseData: String, val signature: String?) {
    /**
     * Absent fields take opt defaults: a missing orderId becomes null, purchaseTime becomes 0, a
     * purchaseState outside 0..2 gives null, and purchaseToken falls back to the "token" key.
     */
    val purchaseData: PurchaseData? = runCatching {
        val json = JSONObject(responseData)
        PurchaseData(
            orderId = json.optString("orderId").ifEmpty { null },
            packageName = json.optString("packageName"),
            productId = json.optString("productId"),
            purchaseTime = Date(json.optLong("purchaseTime")),
            purchaseState = PurchaseState.values().getOrNull(json.optInt("purchaseState")),
            purchaseToken = json.optString("purchaseToken", json.optString("token")),
            autoRenewing = json.optBoolean("autoRenewing")
        )
    }.getOrNull()
}

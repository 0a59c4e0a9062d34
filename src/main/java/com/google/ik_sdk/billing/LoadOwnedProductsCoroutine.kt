/*
 * Collects subscription and in-app product ids from the local IAP config, the remote string lists
 * and the JSON extras. It then asks the billing processor which ids are active and appends each
 * active one to ownedProducts as an SdkIapPackageDto. The caller passes mutable lists and Ref
 * flags and reads the results from them. The returned Result reports only failures in the in-app
 * phase, while failures in the subscription phase are swallowed.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.ads.AdConfigStore
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
internal suspend fun loadOwnedProductsCoroutine(
    checkRemote: Boolean,
    subsIds: ArrayList<String>,
    inappIds: ArrayList<String>,
    hasSubscription: Ref.BooleanRef,
    ownedProducts: ArrayList<SdkIapPackageDto>,
    hasInapp: Ref.BooleanRef
): Result<Unit> {
    // Waits up to three times for the remote config to arrive.
    if (checkRemote) {
        // Each check reads the config again, so the total wait is 0, 2, 4 or at most 6 seconds,
        // depending on when the data arrives.
        if (IKSdkController.getRemoteConfigData().isEmpty()) {
            delay(2000L)
        }
        if (IKSdkController.getRemoteConfigData().isEmpty()) {
            delay(2000L)
        }
        if (IKSdkController.getRemoteConfigData().isEmpty()) {
            delay(2000L)
        }
    }

    val localSubs = IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsSubscription().orEmpty()
    subsIds.addAll(localSubs)

    try {
        val remoteSubs = PremiumChecker.getStringList("sdk_other_product_id_sub")
        subsIds.addAll(remoteSubs)

        try {
            // If the key is missing, an empty string is parsed, Gson returns null, and nothing is
            // added.
            val extraSubs = Gson().fromJson(AdConfigStore.extras.get("other_sub_id")?.toString() ?: "", List::class.java)
            if (extraSubs != null) {
                subsIds.addAll(extraSubs as List<String>)
            }
        } catch (e: Throwable) {
            // Malformed extra ids are ignored.
        }

        val activeSubIds = ArrayList<String>()
        // Ids listed in several sources are checked once, but subsIds keeps any duplicates.
        for (productId in subsIds.distinct()) {
            // A null billing processor counts as not subscribed.
            if (IKBillingController.mBillingProcess?.isSubscribed(productId) == true) {
                activeSubIds.add(productId)
            }
        }

        val activeSubs = ArrayList<SdkIapPackageDto>()
        for (productId in activeSubIds) {
            activeSubs.add(SdkIapPackageDto(productId, "subscription"))
        }
        ownedProducts.addAll(activeSubs)
        // If an exception occurs before this line, the flag keeps its previous value.
        hasSubscription.element = activeSubs.isNotEmpty()
    } catch (e: Throwable) {
        // Subscription lookup failures are ignored.
    }

    val localInapp = IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsPurchase() ?: ArrayList()
    inappIds.addAll(localInapp)

    // On failure, ownedProducts may already hold subscriptions, and hasInapp is left unchanged.
    return try {
        val remoteInapp = PremiumChecker.getStringList("sdk_other_product_id_in_app")
        inappIds.addAll(remoteInapp)

        try {
            val extraInapp = Gson().fromJson(AdConfigStore.extras.get("other_pur_id")?.toString() ?: "", List::class.java)
            if (extraInapp != null) {
                inappIds.addAll(extraInapp as List<String>)
            }
        } catch (e: Throwable) {
            // Malformed extra ids are ignored.
        }

        val activeInappIds = ArrayList<String>()
        for (productId in inappIds.distinct()) {
            // As with subscriptions, a null processor counts as not purchased.
            if (IKBillingController.mBillingProcess?.isPurchased(productId) == true) {
                activeInappIds.add(productId)
            }
        }

        val activeInapp = ArrayList<SdkIapPackageDto>()
        for (productId in activeInappIds) {
            activeInapp.add(SdkIapPackageDto(productId, "inapp"))
        }
        ownedProducts.addAll(activeInapp)
        hasInapp.element = activeInapp.isNotEmpty()

        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

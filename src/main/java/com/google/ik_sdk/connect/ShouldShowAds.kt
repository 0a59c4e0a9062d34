/*
 * Ads show only if enabled and IapCache's remove-ads check is false.
 */
package com.google.ik_sdk.connect

import com.google.ik_sdk.billing.IapCache

suspend fun shouldShowAds(): Boolean {
    if (!PremiumChecker.isAdsEnabled()) return false
    return !IapCache.getRemoveAdsProductIds()
}

/*
 * Checks PremiumChecker.isPremium against stored purchases: it returns true until the saved
 * "sdk_iap_package" holds a product named in the remote remove-ads list, then false. Each test
 * sets that list to ["remove_ads"] and empties IapCache's two cached pairs so results from other
 * tests cannot answer.
 */
package com.google.ik_sdk.connect

import com.google.ik_sdk.billing.IapCache
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkCorePremiumTest {
    @Before
    fun forgetCachedIapState() {
        // ApplicationClass lists no remove-ads product; the app names one by the remote "sdk_other_product_id_will_remove_ads".
        remoteValues("""{"sdk_other_product_id_will_remove_ads":"[\"remove_ads\"]"}""")
        // Both caches are emptied so isPremium reads the stored purchases afresh.
        IapCache.removeAdsCache = Pair(0L, mutableListOf())
        IapCache.iapPackageCache = Pair(0L, mutableListOf())
    }

    @After
    fun tearDown() {
        System.clearProperty("remote.values")
    }

    @Test
    fun adsStopOnceAProductThatRemovesAdsIsOwned() = runBlocking {
        // Before any purchase is saved the result is true; saving a "remove_ads" purchase turns it
        // false.
        assertTrue(PremiumChecker.isPremium())
        RemoteCacheStore.save("sdk_iap_package", """[{"productId":"remove_ads"}]""")
        assertFalse(PremiumChecker.isPremium())
    }

    @Test
    fun otherPurchasesKeepAds() = runBlocking {
        // "coins" is not in the remove-ads list, so the result stays true.
        RemoteCacheStore.save("sdk_iap_package", """[{"productId":"coins"}]""")
        assertTrue(PremiumChecker.isPremium())
    }
}

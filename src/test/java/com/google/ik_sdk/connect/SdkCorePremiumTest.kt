package com.google.ik_sdk.connect

import com.google.ik_sdk.ads.SdkCoreRemoteConfigTest
import com.google.ik_sdk.billing.IapCache
import com.google.ik_sdk.storage.RemoteCacheStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkCoreRemoteConfigTest.App::class)
class SdkCorePremiumTest {
    @Before
    fun forgetCachedIapState() {
        IapCache.removeAdsCache = Pair(0L, mutableListOf())
        IapCache.iapPackageCache = Pair(0L, mutableListOf())
    }

    @Test
    fun adsStopOnceAProductThatRemovesAdsIsOwned() = runBlocking {
        assertTrue(PremiumChecker.isPremium())
        RemoteCacheStore.save("sdk_iap_package", """[{"productId":"remove_ads"}]""")
        assertFalse(PremiumChecker.isPremium())
    }

    @Test
    fun otherPurchasesKeepAds() = runBlocking {
        RemoteCacheStore.save("sdk_iap_package", """[{"productId":"coins"}]""")
        assertTrue(PremiumChecker.isPremium())
    }
}

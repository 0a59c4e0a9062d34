/*
 * Tests SplashAct's first ad. The before hook makes the remote "sdk_data_first_config" ask for an
 * open ad with a 6000 ms timeout, enables the "start" open widget and empties the open-ad loader's
 * queue, so the openConfig each test sets decides whether an ad loads. splashRoutes starts the
 * splash and polls until it has started its next screen: a filling "max" adapter routes on dismiss
 * and sets isFirstClickAdOff, while an empty config routes on failure and leaves it false.
 */
package com.google.ik_sdk.controller

import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SplashAct
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.manager.AdsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkSplashAdTest {
    @Before
    fun firstAdIsAnAppOpenAdOnStart() {
        AdsConfig.isFirstClickAdOff = false
        // The ?. skips clearing when the loader has not been created.
        AppOpenManager.maxLoaderLazy.value?.adQueue?.clear()
        // Written straight into the cache, so no fetch is needed for the splash to read it.
        RemoteConfigHolder.remoteConfigCache["sdk_data_first_config"] =
            IKRemoteConfigValue("{\"adsFormat\":\"open\",\"timeOut\":6000}")
        AdsManager.instance!!.prodOpenDetails = listOf(IKSdkProdWidgetDetailDto("start", enable = true))
    }

    /**
     * 600 turns of 25 ms, about 15 s; returns whether the condition held.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** Starts the splash and waits until it opens the next screen. */
    private fun splashRoutes(): Boolean {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // peek leaves the started intent queued rather than consuming it.
        return waitFor { shadowOf(splash).peekNextStartedActivity() != null }
    }

    @Test
    fun routesOnDismissOfAdFromNetworkThatFills() {
        AdsManager.instance!!.openConfig = IKSdkOpenDto().apply {
            adapters = listOf(IKAdapterDto("max", true, "start", adData = listOf(IKAdUnitDto("splash-unit"))))
        }
        assertTrue(splashRoutes())
        // SplashAct sets this flag on onAdsDismiss only.
        assertTrue(AdsConfig.isFirstClickAdOff)
        // Waited for so the load begun on dismiss does not spill into the next test.
        waitFor { AppOpenManager.isOpenAds } // the next ad's load, started on dismiss, ends here
    }

    @Test
    fun routesOnFailureWhenNoAdLoads() {
        // No adapters, so no ad loads and the splash routes on failure.
        AdsManager.instance!!.openConfig = IKSdkOpenDto()
        assertTrue(splashRoutes())
        // No dismiss happened, so the flag keeps the false set in the before hook.
        assertFalse(AdsConfig.isFirstClickAdOff)
    }
}

package com.google.ik_sdk.controller

import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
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
        AppOpenManager.maxLoaderLazy.value?.adQueue?.clear()
        RemoteConfigHolder.remoteConfigCache["sdk_data_first_config"] =
            IKRemoteConfigValue("{\"adsFormat\":\"open\",\"timeOut\":6000}")
        AdsManager.instance!!.prodOpenData = IKSdkProdWidgetDto(listOf(IKSdkProdWidgetDetailDto("start", enable = true)))
    }

    /** Starts the splash and waits until it opens the next screen. */
    private fun splashRoutes(): Boolean {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(splash).peekNextStartedActivity() != null) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun routesOnDismissOfAdFromNetworkThatFills() {
        AdsManager.instance!!.openData = IKSdkOpenDto().apply {
            adapters = listOf(IKAdapterDto("max", true, "start", adData = listOf(IKAdUnitDto("splash-unit"))))
        }
        assertTrue(splashRoutes())
        // SplashAct sets this flag on onAdsDismiss only.
        assertTrue(AdsConfig.isFirstClickAdOff)
    }

    @Test
    fun routesOnFailureWhenNoAdLoads() {
        AdsManager.instance!!.openData = IKSdkOpenDto()
        assertTrue(splashRoutes())
        assertFalse(AdsConfig.isFirstClickAdOff)
    }
}

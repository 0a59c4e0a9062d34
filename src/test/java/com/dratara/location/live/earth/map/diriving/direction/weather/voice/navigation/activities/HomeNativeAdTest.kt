/*
 * Checks Home's native slot "mainscr_scroll" with and without native adapters in the remote
 * config. With a "max" adapter listed under "sdk_data_native", the slot's first child becomes an
 * IkmWidgetAdLayout showing the adapter's title, body and call to action, and a separate preload
 * for "mainscr_bottom" reports "loaded". With no adapters the slot is set to GONE. Both classes
 * share homeSlot, and only the first one sets or clears remote.values.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.view.View
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import navigation.mapsgpsapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's native slot "mainscr_scroll", as the app loads it. */
private fun homeSlot(): IkmWidgetAdView {
    // Grants location and notifications and picks the grid layout, where the slot lives.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    AdsConfig.mainUiValue = "1"
    return Robolectric.buildActivity(Main_Activity::class.java).setup().get().findViewById(R.id.mainscr_scroll)
}

@RunWith(RobolectricTestRunner::class)
class HomeNativeAdTest {
    @After
    fun clear() {
        // System properties are process-wide, so the remote values would otherwise carry over into
        // later tests in the same JVM.
        System.clearProperty("remote.values")
    }

    @Test
    fun remoteNativeAdaptersFillTheHomeSlotAndThePreload() {
        // Set before homeSlot so that the config is in place when the activity loads the slot.
        remoteValues("""{"sdk_data_native":"${adapters("max", "max-native-1")}"}""")
        val slot = homeSlot()
        // The slot fills asynchronously, so the child is only read once the wait returns.
        waitFor { slot.getChildAt(0) is IkmWidgetAdLayout }
        val ad = slot.getChildAt(0) as IkmWidgetAdLayout
        // Checked in the order title, body, call to action.
        assertEquals(listOf("Plain ad", "A plain ad for max-native-1", "Open"),
            listOf(ad.titleView, ad.bodyView, ad.callToActionView).map { it.text.toString() })

        val load = SdkEngineTestApp.Load()
        IKSdkController.preloadNativeAd("mainscr_bottom", load)
        waitFor { load.result != null }
        assertEquals("loaded", load.result)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeNoNativeAdTest {
    @Test
    fun withoutNativeAdaptersTheHomeSlotHides() {
        val slot = homeSlot()
        // No remote values are set here, so the slot has no adapter to fill it from.
        waitFor { slot.visibility == View.GONE }
        assertEquals(View.GONE, slot.visibility)
    }
}

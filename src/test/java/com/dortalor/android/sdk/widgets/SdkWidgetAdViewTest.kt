/*
 * Tests IkmWidgetAdView loading banners and native ads under Robolectric, with MAX as the
 * configured network. Configuration comes either straight from the AdsManager singleton or from
 * remote values. reset clears both the config and the MAX ad queues before and after every test,
 * because those objects are shared and would otherwise carry ads from one test to another. Outcome
 * counts shows and keeps the last error, and settle runs the looper long enough for loads to
 * finish.
 */
package com.dortalor.android.sdk.widgets

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.loader.FormReadyChecker
import com.google.ik_sdk.manager.AdsManager
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkWidgetAdViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * This singleton is shared by every test in the process, hence the reset around each test.
     */
    private val manager = AdsManager.getInstance()!!

    /**
     * Counts shows rather than flagging them, so a test can tell one show from two.
     */
    private class Outcome : IKShowWidgetAdListener {
        var showed = 0
        var error: IKAdError? = null
        override fun onAdShowed() {
            showed++
        }

        override fun onAdShowFail(error: IKAdError) {
            this.error = error
        }
    }

    /**
     * The same unit_max name that the remote-value path uses, so banner and native tests go to one
     * MAX unit.
     */
    private fun maxAdapters() = listOf(IKAdapterDto("max", true, "inapp", 1, IKAdUnitDto("unit_max", "inapp", 1)))

    /** The native adapters come as the app gets them: the remote "sdk_data_native". */
    private fun nativeFromRemoteValues() {
        SdkEngineTestApp.remoteValues("""{"sdk_data_native":"${SdkEngineTestApp.adapters("max", "unit_max")}"}""")
        // Returns once the manager holds the native config parsed from remote values.
        SdkEngineTestApp.waitFor { manager.nativeConfig != null }
    }

    /** Runs the main looper while the loads' background waits finish. */
    private fun settle() = repeat(60) {
        // 60 rounds of an idle and a 5 ms sleep, about 300 ms of real time, with no early exit.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    /**
     * Inflated with no parent. Its title, body, call-to-action and icon slots are then pointed at
     * the app's own views, so the native ad fills those views.
     */
    private fun appLayout() = (LayoutInflater.from(activity).inflate(R.layout.ad_layout_mainscreen, null) as IkmWidgetAdLayout).apply {
        titleView = findViewById(R.id.custom_headline)
        bodyView = findViewById(R.id.custom_body)
        callToActionView = findViewById(R.id.custom_call_to_action)
        iconView = findViewById(R.id.custom_app_icon)
    }

    /**
     * Runs both before and after each test, so a test starts clean even if the previous one failed
     * midway, and leaves nothing behind.
     */
    @Before
    @After
    fun reset() {
        manager.bannerConfig = null
        manager.nativeConfig = null
        BannerController.baseConfig = null
        FormReadyChecker.baseConfig = null
        // Also empties already-loaded MAX ads, which would otherwise let a test show an ad it
        // never loaded.
        BannerController.createMaxAd()?.adQueue?.clear()
        FormReadyChecker.createMaxAd()?.adQueue?.clear()
        System.clearProperty("remote.values")
    }

    @Test
    fun aFillingNetworksBannerIsShownInTheSlot() {
        // The banner config is set on the manager directly instead of through remote values.
        manager.bannerConfig = IKSdkBannerDto(1).apply { adapters = maxAdapters() }
        val slot = IkmWidgetAdView(activity)
        val outcome = Outcome()
        slot.loadAd("worldcloclscr_banner_bottom", outcome)
        settle()
        assertEquals(1, outcome.showed)
        // The slot places the banner view that MAX created as its first child.
        assertTrue(slot.getChildAt(0) is MaxAdView)
    }

    @Test
    fun aNativeAdIsBoundIntoTheAppsLayout() {
        nativeFromRemoteValues()
        val slot = IkmWidgetAdView(activity)
        val layout = appLayout()
        val outcome = Outcome()
        slot.loadAd(com.dortalor.android.sdk.R.layout.shimmer_loading_native, layout, "mainscr_scroll", outcome)
        settle()
        assertEquals(1, outcome.showed)
        // The app's own layout object, not a copy, becomes the slot's child, and the ad's text and
        // icon are bound into it.
        assertSame(layout, slot.getChildAt(0))
        assertEquals("Plain ad", layout.titleView.text.toString())
        assertEquals("Open", layout.callToActionView.text.toString())
        assertNotNull(layout.iconView.drawable)
    }

    @Test
    fun withNoNativeAdTheSlotReportsShowFail() {
        val slot = IkmWidgetAdView(activity)
        val outcome = Outcome()
        // reset left no native config, so nothing can load and the slot reports a failure instead
        // of a show.
        slot.loadAd(com.dortalor.android.sdk.R.layout.shimmer_loading_native, appLayout(), "mainscr_scroll", outcome)
        settle()
        assertEquals(0, outcome.showed)
        assertNotNull(outcome.error)
    }

    @Test
    fun aPreloadedNativeIsShownWithoutASecondLoad() {
        nativeFromRemoteValues()
        var loaded = false
        // Preloading stores an ad under this screen name for the later slot to take.
        IKSdkController.preloadNativeAd("languagescr_bottom", object : IKLoadAdListener {
            override fun onAdLoaded() {
                loaded = true
            }

            override fun onAdLoadFail(error: IKAdError) {}
        })
        settle()
        assertTrue(loaded)
        // No network is set up any more, so only the preloaded ad can be shown.
        manager.nativeConfig = null
        FormReadyChecker.baseConfig = null
        val slot = IkmWidgetAdView(activity)
        val outcome = Outcome()
        slot.loadAd(com.dortalor.android.sdk.R.layout.shimmer_loading_native, appLayout(), "languagescr_bottom", outcome)
        settle()
        // Exactly one show comes from the preloaded ad, even though the network config is gone.
        assertEquals(1, outcome.showed)
    }
}

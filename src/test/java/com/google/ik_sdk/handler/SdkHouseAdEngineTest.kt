/*
 * Runs the SDK's house-ad path against a local HouseAdServer made for each test instance, whose
 * address the init block puts in AD_SERVER_URL_PROPERTY. loadInter sets remote values naming an ik
 * adapter with a unit, loads an interstitial and waits for its result. The tests then check the ad
 * activity a show starts, the failure a stopped server gives, and a banner slot. tearDown stops
 * the server and resets system properties and the SDK's shared configs, which outlive each test.
 */
package com.google.ik_sdk.handler

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ads.AD_SERVER_URL_PROPERTY
import com.dortalor.sdk.ads.AdDataBinder
import com.dortalor.sdk.ads.WebAdView
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import com.google.ik_sdk.interstitial.InterAdPresenter
import com.google.ik_sdk.manager.AdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.HouseAdServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkHouseAdEngineTest {
    private val server = HouseAdServer.start(0, HouseAdServer.DEFAULT_ADS)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs after the server field is set, because Kotlin runs initialisers and init blocks in
     * order, and before any test requests an ad.
     */
    init {
        System.setProperty(AD_SERVER_URL_PROPERTY, server.url())
    }

    @After
    fun tearDown() {
        server.server.stop(0)
        System.clearProperty(AD_SERVER_URL_PROPERTY)
        System.clearProperty("remote.values")
        // AdsManager, BannerController and the interstitial loader keep their state for the whole
        // process, so a banner config or a queued interstitial left here would be seen by the next
        // test.
        AdsManager.getInstance()?.bannerConfig = null
        BannerController.baseConfig = null
        InterAdPresenter.getIkAdLoader()?.adQueue?.clear()
    }

    private fun loadInter(unit: String): SdkEngineTestApp.Load {
        // sdk_data_inter is set to the text that adapters("ik", unit) gives, so the load uses the
        // ik adapter with that unit.
        remoteValues("""{"sdk_data_inter":"${adapters("ik", unit)}"}""")
        val load = SdkEngineTestApp.Load()
        IKInterstitialAd().loadAd("mainscr_click_button", load)
        // Small clock steps: the house ad's 10 s load timeout runs on the main looper's clock and
        // must not pass while the local server's answer is still on its way in real time.
        waitFor(Duration.ofMillis(10)) { load.result != null }
        return load
    }

    /** The ad screen itself (impression, click, trackers) is SdkHouseAdTest's. */
    @Test
    fun houseInterstitialIsShownInTheAdActivity() {
        assertEquals("loaded", loadInter("house-inter-1").result)

        // Robolectric records a started activity instead of launching it: peek waits without
        // taking the intent, and nextStartedActivity then takes it.
        IKInterstitialAd().showAd(activity, "mainscr_click_button", SdkEngineTestApp.Show())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity

        assertEquals(DortaLorAdActivity::class.java.name, intent.component?.className)
        assertEquals("hi-1", (intent.extras!!.getBinder("full_screen_ads") as AdDataBinder).data.dataId)
    }

    @Test
    fun serverDownGivesTheCallerTheLoadFailure() {
        // Stopped before loading, so the ad request cannot reach the server and the house ad gets
        // no data.
        server.server.stop(0)

        assertEquals("failed", loadInter("house-inter-1").result)
    }

    @Test
    fun bannerSlotShowsTheHouseBanner() {
        AdsManager.getInstance()!!.bannerConfig = IKSdkBannerDto(1).apply {
            adapters = listOf(IKAdapterDto("ik", true, "inapp", 1, IKAdUnitDto("house-banner-1", "inapp", 1)))
        }
        val slot = IkmWidgetAdView(activity)
        activity.setContentView(slot)
        var showed = false
        slot.loadAd("worldcloclscr_banner_bottom", object : IKShowWidgetAdListener {
            override fun onAdShowed() { showed = true }
            override fun onAdShowFail(error: IKAdError) {}
        })
        // Waits for both signals because the impression request reaches the server on its own and
        // may arrive after onAdShowed.
        waitFor(Duration.ofMillis(10)) { showed && server.hits.isNotEmpty() }

        assertTrue(slot.getChildAt(0) is WebAdView)
        assertEquals(listOf("/track/impression?ad=hb-1"), server.hits)
    }
}

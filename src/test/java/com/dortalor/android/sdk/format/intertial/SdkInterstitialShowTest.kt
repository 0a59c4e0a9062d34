/*
 * Tests showing interstitials through IKInterstitialAd, with MAX as the only configured network.
 * Remote values name the adapter, loadAd fills the cache, and showAd then reports to a recording
 * listener whose events list the callbacks in order. Preloading after a show is off during each
 * test, and the shared defaults are restored afterwards.
 */
package com.dortalor.android.sdk.format.intertial

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.google.ik_sdk.ads.SdkAdListener
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkInterstitialShowTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val interAd = IKInterstitialAd()
    private val listener = SdkEngineTestApp.Show()

    @Before
    fun noPreloadAfterShow() {
        // Off for the test, so showing an ad does not start a new load.
        IKSdkOptions.enablePreloadInterAd = false
    }

    /**
     * Restores SDK settings that outlive a single test: preload on, no remote values, and a 30 000
     * ms interstitial timeout.
     */
    @After
    fun tearDown() {
        IKSdkOptions.enablePreloadInterAd = true
        System.clearProperty("remote.values")
        IKSdkController.setEnableTimeOutInterAd(true, 30_000)
    }

    private fun loadFromMax() {
        remoteValues("""{"sdk_data_inter":"${adapters("max", "max-inter-1")}"}""")
        val load = SdkEngineTestApp.Load()
        interAd.loadAd("mainscr_click_button", load)
        // Waits only for the load outcome, success or failure, before any show.
        waitFor { load.result != null }
    }

    @Test
    fun showsFromAFillingNetworkThenDismisses() {
        loadFromMax()

        interAd.showAd(activity, "mainscr_click_button", listener)
        waitFor { "dismiss" in listener.events }

        assertEquals(listOf("showed", "dismiss"), listener.events)
    }

    @Test
    fun failsWhenNoAdIsReady() {
        // The adapter is configured but nothing is loaded, so the show has no ad and reports fail
        // without showed.
        remoteValues("""{"sdk_data_inter":"${adapters("max", "max-inter-1")}"}""")

        interAd.showAd(activity, "mainscr_click_button", listener)
        waitFor { listener.events.isNotEmpty() }

        assertEquals(listOf("fail"), listener.events)
    }

    @Test
    fun backAppShowsALoadedAd() {
        loadFromMax()

        // The back-to-app path shows the same cached ad and reports the same callbacks.
        interAd.showAdBackApp(activity, listener)
        waitFor { "dismiss" in listener.events }

        assertEquals(listOf("showed", "dismiss"), listener.events)
    }

    @Test
    fun interTimeOutReportsAnAdStillOnScreen() {
        // Enables the show timeout before the showed event is sent.
        IKSdkController.setEnableTimeOutInterAd(true, 15_000)
        // Fires showed straight through the SDK wrapper with no ad behind it, so only the timeout
        // logic can add further events.
        SdkAdListener(listener, "s").onAdsShowed()
        waitFor(Duration.ofSeconds(1)) { "timeout" in listener.events }
        assertEquals(listOf("showed", "timeout"), listener.events)

        IKSdkController.setEnableTimeOutInterAd(false)
        val quiet = SdkEngineTestApp.Show()
        SdkAdListener(quiet, "s").onAdsShowed()
        // Runs the full wait with nothing to end it early, giving a disabled timeout every chance
        // to fire if it still would.
        waitFor(Duration.ofSeconds(1)) { false }
        assertEquals(listOf("showed"), quiet.events)
    }
}

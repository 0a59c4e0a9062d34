/*
 * Drives open and video house ads end to end against a local HouseAdServer under Robolectric. Each
 * test points the SDK at the server through a system property and loads a unit with
 * DortaLorOpenAd. Every load and full-screen callback is recorded as a string in events, so the
 * assertions check both the order of the callbacks and the tracker paths the server saw.
 */
package com.dortalor.android.sdk.ads

import android.app.Activity
import android.os.Looper
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.sdk.ads.AD_SERVER_URL_PROPERTY
import com.dortalor.sdk.ads.AdErrorFactory
import com.dortalor.sdk.ads.VastAdView
import com.dortalor.sdk.ads.WebAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.HouseAdServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkHouseAdTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and an empty
     * events list.
     */
    private val server = HouseAdServer.start(0, HouseAdServer.DEFAULT_ADS)
    private val events = ArrayList<String>()

    /**
     * Clears the URL property so that no later test reaches this server after it has stopped.
     */
    @After
    fun tearDown() {
        server.server.stop(0)
        System.clearProperty(AD_SERVER_URL_PROPERTY)
    }

    /**
     * Polls up to 200 times. Each round advances the main looper's clock by 50 ms and sleeps
     * sleepMs of real time, so with the default it gives up after about 2 s of real time and 10 s
     * of looper time. It returns quietly on timeout and leaves the asserts to report what
     * happened.
     */
    private fun waitFor(sleepMs: Long = 10, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(sleepMs)
        }
    }

    private fun load(unit: String): DortaLorOpenAd? {
        var loaded: DortaLorOpenAd? = null
        // Either callback adds an entry, which is what the wait below keys on. loaded stays null
        // on failure.
        DortaLorOpenAd().load(RuntimeEnvironment.getApplication(), unit, object : DortaLorAdOpenLoadCallback {
            override fun onAdLoaded(ad: DortaLorOpenAd) { loaded = ad; events += "loaded" }
            override fun onAdFailedToLoad(error: DortaLorAdError) { events += "failed ${error.code}" }
        })
        waitFor { events.isNotEmpty() }
        return loaded
    }

    private fun show(unit: String): DortaLorAdActivity {
        // Set before load, so the load and every tracker request go to this test's server.
        System.setProperty(AD_SERVER_URL_PROPERTY, server.url())
        val ad = load(unit)!!
        ad.fullScreenAdCallback = object : DortaLorAdFullScreenCallback {
            override fun onAdShowed() { events += "showed" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdFailedToShow() { events += "showFailed" }
            override fun onAdImpression(adId: String) { events += "impression $adId" }
            override fun onAdClicked() { events += "clicked" }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ad.show(host)
        // Robolectric records the activity start instead of running it, so the intent is read back
        // and the ad activity is built and set up from it.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
    }

    @Test
    fun openAdShowsInTheAdActivityAndRequestsItsTrackers() {
        val screen = show("house-open-1")
        waitFor { "impression ho-1" in events }
        val web = screen.binding.webViewContainer.getChildAt(0) as WebAdView
        // Calls the web view client the way a tapped link would, which the SDK counts and tracks
        // as a click.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/app")
        // Waits until both the impression and the click tracker requests have arrived.
        waitFor { server.hits.size == 2 }

        assertEquals(listOf("loaded", "showed", "impression ho-1", "clicked"), events)
        // Compared as sets, so the order in which the two requests arrived does not matter.
        assertEquals(setOf("/track/impression?ad=ho-1", "/track/click?ad=ho-1"), server.hits.toSet())
    }

    /** The stand-in player plays the VAST MediaFile; its position moves with the looper's clock. */
    @Test
    fun videoAdPlaysToTheEndRequestingItsVastTrackersAndCloses() {
        val screen = show("house-video-1")
        // The quartile ticks run on a timer thread in real time: the clock here moves no faster.
        waitFor(50) { server.hits.size == 6 }
        // The ad activity must hold exactly one fragment, the VastAdView, or single throws.
        val video = screen.supportFragmentManager.fragments.single() as VastAdView
        video.binding.interIKAdCloseContainer.performClick()

        val tracked = listOf("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete")
        // Sorting both lists ignores arrival order but still catches a tracker requested twice,
        // which a set comparison would miss.
        assertEquals(tracked.map { "/track/$it?ad=hv-1" }.sorted(), server.hits.sorted())
        assertEquals(listOf("loaded", "showed", "impression hv-1", "dismissed"), events)
        // Closing the video dismisses the ad and finishes the ad activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unitWithoutAdGivesNoFill() {
        System.setProperty(AD_SERVER_URL_PROPERTY, server.url())

        // The unit has no ad, so load returns null and only the NO_FILL failure is recorded.
        assertEquals(null, load("no-such-unit"))
        assertEquals(listOf("failed ${AdErrorFactory.NO_FILL}"), events)
    }

    @Test
    fun serverDownGivesTheLoadFailure() {
        System.setProperty(AD_SERVER_URL_PROPERTY, server.url())
        // Stopped before loading, so the request cannot connect. The empty hits list confirms
        // nothing reached the server.
        server.server.stop(0)

        load("house-open-1")

        assertEquals(listOf("failed ${AdErrorFactory.NETWORK_ERROR}"), events)
        assertTrue(server.hits.isEmpty())
    }
}

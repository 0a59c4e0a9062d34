/*
 * Drives the app's ad screens end to end under Robolectric against a local HouseAdServer that
 * serves HouseAdServer.DEFAULT_ADS and records every tracker path it receives. Each test points
 * the SDK at that server through a system property and supplies remote values naming a house unit.
 * It then follows the intents: the screen under test starts DortaLorAdActivity, a helper closes
 * that screen, and the next intent must be the destination screen. The splash tests share one
 * server per class, started before the class and stopped after it, while the tile test owns one
 * server per test instance. The recorded hits then show which trackers the ad fired.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.sdk.ads.AD_SERVER_URL_PROPERTY
import com.dortalor.sdk.ads.VastAdView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValuesAtStart
import com.google.ik_sdk.interstitial.InterAdPresenter
import navigation.mapsgpsapp.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import servers.HouseAdServer
import java.util.concurrent.TimeUnit

/** Runs the main looper while real time passes: the SDK, the ad screen's countdown and the player use threads. */
private fun waitFor(done: () -> Boolean) {
    // The loop runs up to 300 rounds, each with 100 ms of main-looper time and 50 ms of real
    // sleep, so it waits about 15 s of real time. It returns as soon as done holds and never fails
    // itself, so the caller's assertion is what reports a timeout.
    repeat(300) {
        if (done()) return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

private fun next(activity: Activity): Intent? {
    var intent: Intent? = null
    // nextStartedActivity removes the intent it returns, so each call moves past exactly one
    // started screen. The result stays null if nothing started within the wait.
    waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
    return intent
}

/** The ad screen for the intent the SDK started, under the manifest's Application as the app runs it. */
private fun adScreen(intent: Intent?): DortaLorAdActivity {
    // A null intent, or one aimed at another screen, fails here before any build is attempted.
    assertEquals(DortaLorAdActivity::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
}

/** The HTML ad's close answers once its countdown ends. */
private fun closeHtmlAd(screen: DortaLorAdActivity) {
    // If the lock never clears within the wait, the click still happens and the caller's later
    // assertions are what fail.
    waitFor { !screen.closeLocked }
    screen.binding.interIKAdCloseContainer.performClick()
}

/** The splash's first ad from the house network: shown, dismissed, then the home screen. */
abstract class HouseOpenAdOnTheSplash(private val trackers: List<String>) {
    companion object {
        /**
         * The whole subclass run shares this server. start assigns it and stop and the assertions
         * read it, so start must run before either.
         */
        lateinit var server: HouseAdServer

        /** The server and the remote values are in place before the app's own fetch, as at the app's start. */
        fun start(unit: String) {
            server = HouseAdServer.start(0, HouseAdServer.DEFAULT_ADS)
            // The SDK finds the server through AD_SERVER_URL_PROPERTY, so the property is set
            // before the splash is built.
            System.setProperty(AD_SERVER_URL_PROPERTY, server.url())
            // Every "inapp" in the unit's adapter string is replaced with "start", which is the
            // screenName that prod_data_open enables. Both session values are "0".
            remoteValuesAtStart("""{"sessionOpenlanguage":"0","sessionOnboarding":"0",
                "sdk_data_open":"${adapters("ik", unit).replace("inapp", "start")}",
                "prod_data_open":"{\"data\":[{\"screenName\":\"start\",\"enable\":true}]}"}""")
        }

        /**
         * Each subclass inherits this, so it runs after that class's tests. Clearing the property
         * and the start-up values keeps later classes away from this server.
         */
        @JvmStatic @AfterClass
        fun stop() {
            server.server.stop(0)
            System.clearProperty(AD_SERVER_URL_PROPERTY)
            remoteValuesAtStart(null)
        }
    }

    /**
     * Each subclass closes its own kind of ad screen; the base test only fixes the order of the
     * steps.
     */
    abstract fun close(screen: DortaLorAdActivity)

    @Test
    fun theSplashShowsTheAdThenGoesHome() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()

        // The first intent from the splash must be the ad screen, and closing that screen is what
        // lets the splash move on.
        close(adScreen(next(splash)))

        // The second intent from the same splash must be the home screen.
        assertEquals(Main_Activity::class.java.name, next(splash)?.component?.className)
        // SplashAct sets this on the ad's dismiss only.
        assertTrue(AdsConfig.isFirstClickAdOff)
        // Sorting makes the check ignore the order in which trackers fire, but not their count, so
        // a tracker hit twice fails.
        assertEquals(trackers.sorted(), server.hits.sorted())
    }
}

@RunWith(RobolectricTestRunner::class)
class HouseHtmlOpenAdSplashTest : HouseOpenAdOnTheSplash(listOf("/track/impression?ad=ho-1")) {
    /**
     * Runs before the inherited stop, giving this class its own server and the house-open-1 unit.
     */
    companion object { @JvmStatic @BeforeClass fun set() = start("house-open-1") }
    override fun close(screen: DortaLorAdActivity) = closeHtmlAd(screen)
}

/**
 * Six tracker paths, one per playback event, each carrying ad=hv-1.
 */
@RunWith(RobolectricTestRunner::class)
class HouseVideoOpenAdSplashTest : HouseOpenAdOnTheSplash(
    listOf("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete").map { "/track/$it?ad=hv-1" }) {
    companion object { @JvmStatic @BeforeClass fun set() = start("house-video-1") }
    override fun close(screen: DortaLorAdActivity) {
        // Waiting for all six hits means the close comes only after the complete tracker has
        // fired. single() fails unless the VastAdView is the screen's only fragment.
        waitFor { server.hits.size == 6 }
        (screen.supportFragmentManager.fragments.single() as VastAdView).binding.interIKAdCloseContainer.performClick()
    }
}

/** A house interstitial before a home tile's screen. */
@RunWith(RobolectricTestRunner::class)
class HouseInterstitialTileTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh server here, and
     * tearDown stops it.
     */
    private val server = HouseAdServer.start(0, HouseAdServer.DEFAULT_ADS)

    @After
    fun tearDown() {
        server.server.stop(0)
        System.clearProperty(AD_SERVER_URL_PROPERTY)
        // remote.values is cleared too, so no remote values outlive this test.
        System.clearProperty("remote.values")
    }

    @Test
    fun theAdShowsAndItsDismissOpensTheTileScreen() {
        System.setProperty(AD_SERVER_URL_PROPERTY, server.url())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        AdsConfig.mainUiValue = "1"
        val home = Robolectric.buildActivity(Main_Activity::class.java).setup().get()
        // Drains every intent the home screen started during setup, so that next(home) below sees
        // the ad screen first.
        while (shadowOf(home).nextStartedActivity != null) continue
        remoteValues("""{"sdk_data_inter":"${adapters("ik", "house-inter-1")}"}""")
        // The splash loads this ad as it routes home.
        val load = SdkEngineTestApp.Load()
        IKInterstitialAd().loadAd("mainscr_click_button", load)
        // Waits until the load reports a result and InterAdPresenter.isOpenAds is true.
        waitFor { load.result != null && InterAdPresenter.isOpenAds }
        // Both flags are set only after the load finishes, so whatever the load path left in them
        // is overridden before the click.
        AdsConfig.isDirectlyFromSplash = false
        AdsConfig.isFirstClickAdOff = false

        home.findViewById<View>(R.id.worldclockLL).performClick()
        closeHtmlAd(adScreen(next(home)))

        assertEquals(WorldClockActivity::class.java.name, next(home)?.component?.className)
        // List equality means exactly one impression, and nothing else, reached the server.
        assertEquals(listOf("/track/impression?ad=hi-1"), server.hits)
    }
}

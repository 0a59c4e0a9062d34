/*
 * Tests the resume app-open ad: when the app returns to the foreground on a screen registered with
 * addActivityEnableShowResumeAd, the SDK starts IkmOpenAdActivity to show a loaded ad, and on
 * other screens it starts nothing. The before hook resets the AdsConfig flags, installs a single
 * "max" open adapter, registers RegisteredScreen, loads the ad and waits both for
 * AppOpenManager.isOpenAds and for a new remote fetch to begin, so each test starts with an ad
 * ready. The last test drives AppOpenShowListener directly against the main looper clock to check
 * the open-ad timeout.
 */
package com.google.ik_sdk.appopen

import android.app.Activity
import android.os.Looper
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.ads.AppOpenShowListener
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.manager.AdsManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkAppOpenResumeTest {
    /**
     * Empty activities used only as a registered and an unregistered foreground screen.
     */
    class RegisteredScreen : Activity()
    class OtherScreen : Activity()

    @Before
    fun loadAppOpenAd() {
        AdsConfig.isFirstClickAdOff = false
        AdsConfig.isDirectlyFromSplash = false
        /**
         * One enabled "max" adapter labelled "start" with unit "open-unit", replacing whatever
         * open config start-up loaded.
         */
        AdsManager.instance!!.openConfig = IKSdkOpenDto().apply {
            adapters = listOf(IKAdapterDto("max", true, "start", adData = listOf(IKAdUnitDto("open-unit"))))
        }
        IKSdkController.addActivityEnableShowResumeAd(RegisteredScreen::class.java)
        IKSdkController.loadAppOpenAd(null)
        // The SDK start-up attaches the resume ads before it starts the remote fetch.
        val fetchBefore = RemoteConfigHolder.fetchStartTime
        /**
         * Compared with the time read before loading, so a fetch begun earlier does not count.
         */
        waitFor { AppOpenManager.isOpenAds && RemoteConfigHolder.fetchStartTime != fetchBefore }
    }

    /**
     * 200 turns of 25 ms, about 5 s; returns silently on timeout and leaves failure to the test's
     * assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * setup, then pause, stop, start and resume, takes the screen to the background and back, the
     * move that triggers a resume ad.
     */
    private fun backgroundAndReturn(screen: Class<out Activity>) =
        Robolectric.buildActivity(screen).setup().pause().stop().start().resume()

    @Test
    fun showsLoadedAdWhenAppReturnsOnRegisteredScreen() {
        // The flag check after dismissal relies on this policy value.
        AdsConfig.avoid_policy_openad_inter = "1"
        val screen = backgroundAndReturn(RegisteredScreen::class.java)
        val host = shadowOf(screen.get()).nextStartedActivity
        assertEquals(IkmOpenAdActivity::class.java.name, host.component?.className)

        // Robolectric only records started activities, so the host is built by hand from the
        // recorded intent.
        val hostActivity = Robolectric.buildActivity(IkmOpenAdActivity::class.java, host).setup()
        waitFor { hostActivity.get().isFinishing }
        // The app's IKAppOpenAdCallback.onAdDismiss sets both flags under this policy.
        assertTrue(hostActivity.get().isFinishing)
        assertTrue(AdsConfig.isFirstClickAdOff && AdsConfig.isDirectlyFromSplash)
        waitFor { AppOpenManager.isOpenAds } // the next ad's load, started on dismiss, ends here
        // The host goes down before the screen it covered.
        hostActivity.pause().stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun showsNothingWhenAppReturnsOnUnregisteredScreen() {
        val screen = backgroundAndReturn(OtherScreen::class.java)
        // No started activity means no ad was shown.
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        screen.pause().stop().destroy()
    }

    @Test
    fun reportsTimeoutOnlyForAdStillUpWhenOpenAdTimeoutEnds() {
        // Enables the open-ad timeout at 6,000 ms.
        IKSdkController.setEnableTimeOutOpenAd(true, 6_000)
        var timeouts = 0
        val listener = object : IKShowAdListener {
            override fun onAdsShowTimeout() { timeouts++ }
            override fun onAdsDismiss() {}
            override fun onAdsShowFail(error: IKAdError) {}
        }
        // This listener reports progress and is never dismissed; the next one is dismissed at
        // once, which must cancel its timer.
        val stays = AppOpenShowListener(listener).apply { onAdProgress(0) }
        AppOpenShowListener(listener).apply { onAdProgress(0); onAdDismiss() }
        // At 5,900 ms neither timer has fired; by 6,100 ms only the listener still up reports a
        // timeout, so the count is 1, not 2.
        shadowOf(Looper.getMainLooper()).idleFor(5_900, TimeUnit.MILLISECONDS)
        assertEquals(0, timeouts)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(1, timeouts)

        // With the timeout off, new progress on the same listener starts no timer: 30 s later the
        // count is still 1.
        IKSdkController.setEnableTimeOutOpenAd(false)
        stays.onAdProgress(0)
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertEquals(1, timeouts)
    }
}

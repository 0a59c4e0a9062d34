/*
 * Runs Main_Activity with an interstitial configured through the remote value "sdk_data_inter".
 * The test loads the "mainscr_click_button" ad and taps the world clock tile, then expects
 * WorldClockActivity and that placement in IKSdkController.lastShowTimes. It then loads again,
 * presses back, and expects ThankyouActivity and "back_app" to be recorded. The remote.values
 * system property is cleared at the end of the test body.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.Intent
import android.view.View
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.interstitial.InterAdPresenter
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home with an interstitial network that fills: the tile's ad, then the back-app ad. */
@RunWith(RobolectricTestRunner::class)
class HomeInterstitialTest {
    /** Loads "mainscr_click_button"; a preload the SDK runs meanwhile may be the one that fills. */
    private fun loadAd() {
        // The Load object collects the result and the error of one load.
        val load = SdkEngineTestApp.Load()
        IKInterstitialAd().loadAd("mainscr_click_button", load)
        SdkEngineTestApp.waitFor { load.result != null && InterAdPresenter.isOpenAds }
        // The message carries the result and the error code and message, so a failed fill shows
        // why.
        assertTrue("${load.result} ${load.error?.code} ${load.error?.message}", InterAdPresenter.isOpenAds)
    }

    /**
     * Returns null when no started intent is recorded by the time the wait ends. Each read
     * consumes the intent it returns.
     */
    private fun nextScreen(activity: Main_Activity): String? {
        var intent: Intent? = null
        SdkEngineTestApp.waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent?.component?.className
    }

    @Test
    fun aFilledInterstitialShowsBeforeTheTileScreenAndBackAppLeadsToThankYou() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // "1" selects the grid of tiles that holds R.id.worldclockLL.
        AdsConfig.mainUiValue = "1"
        val activity = Robolectric.buildActivity(Main_Activity::class.java).setup().get()
        // Drains the intents already started during setup, such as a permission request, so that
        // nextScreen sees only the tile's.
        while (shadowOf(activity).nextStartedActivity != null) continue
        SdkEngineTestApp.remoteValues("""{"sdk_data_inter":"${SdkEngineTestApp.adapters("max", "max-inter-1")}"}""")

        loadAd()
        // With both flags off, the tap is not the first after the splash, and that first tap skips
        // the interstitial.
        AdsConfig.isDirectlyFromSplash = false
        AdsConfig.isFirstClickAdOff = false
        activity.findViewById<View>(R.id.worldclockLL).performClick()
        assertEquals(WorldClockActivity::class.java.name, nextScreen(activity))
        assertTrue("mainscr_click_button" in IKSdkController.lastShowTimes)

        // A fresh load is needed because the first ad has already been shown.
        loadAd()
        activity.onBackPressed()
        assertEquals(ThankyouActivity::class.java.name, nextScreen(activity))
        assertTrue("back_app" in IKSdkController.lastShowTimes)
        System.clearProperty("remote.values")
    }
}

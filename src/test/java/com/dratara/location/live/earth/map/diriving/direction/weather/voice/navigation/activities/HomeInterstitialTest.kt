package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.Intent
import android.view.View
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.google.ik_sdk.controller.SdkEngineTestApp
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home with an interstitial network that fills: the tile's ad, then the back-app ad. */
@RunWith(RobolectricTestRunner::class)
class HomeInterstitialTest {
    private fun home(): Main_Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        AdsConfig.mainUiValue = "1"
        val activity = Robolectric.buildActivity(Main_Activity::class.java).setup().get()
        while (shadowOf(activity).nextStartedActivity != null) continue
        return activity
    }

    @Test
    fun aFilledInterstitialShowsBeforeTheTileScreenAndBackAppLeadsToThankYou() {
        val activity = home()
        SdkEngineTestApp.remoteValues("""{"sdk_data_inter":"${SdkEngineTestApp.adapters("max", "max-inter-1")}"}""")
        fun loadAd() {
            val load = SdkEngineTestApp.Load()
            IKInterstitialAd().loadAd("mainscr_click_button", load)
            SdkEngineTestApp.waitFor { load.result != null }
            assertEquals("loaded", load.result)
        }
        loadAd()
        AdsConfig.isDirectlyFromSplash = false
        AdsConfig.isFirstClickAdOff = false
        activity.findViewById<View>(R.id.worldclockLL).performClick()
        var intent: Intent? = null
        SdkEngineTestApp.waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(WorldClockActivity::class.java.name, intent!!.component!!.className)

        loadAd()
        activity.onBackPressed()
        intent = null
        SdkEngineTestApp.waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(ThankyouActivity::class.java.name, intent!!.component!!.className)
        System.clearProperty("remote.values")
    }
}

/*
 * Handles the satellite-map button after its press animation, with clicks blocked at the start. At
 * the end, with location off it opens location settings. With location on it either spends the
 * ad-free first click, preloading the back-placement interstitial and opening AdmobActivity
 * directly, or shows the interstitial under home_interstitial rather than mainscr_click_button and
 * leaves the rest to SatelliteMapAdListener. Both location-on paths preload the back placement.
 * The AdsConfig flags are shared with the other button listeners.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.provider.Settings
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

/**
 * Press handler for the earchmap button. It follows the same flow as the area button, but opens
 * AdmobActivity.
 */
class SatelliteMapAnimationListener(
    private val activity: Main_Activity,
    private val earchmap: LinearLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(earchmap, true)

    }

    override fun onAnimationEnd(animation: Animation?) {
        if (activity.isLocationEnabled()) {
            // The first click after coming straight from the splash skips the interstitial
            if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                // Cleared so only the first click after the splash skips the ad.
                AdsConfig.isFirstClickAdOff = false
                // The load result goes to SatelliteMapLoadListener; opening the screen does not
                // wait for it.
                IKInterstitialAd(activity.lifecycle).loadAd("satellitemapscr_click_back",
                    SatelliteMapLoadListener()
                )
                // These extras must match the ones built in SatelliteMapAdListener,
                // or the two paths open different content.
                val intent = Intent(activity, AdmobActivity::class.java)
                    .putExtra("activity", 2)
                    .putExtra("callfrag", 4)
                activity.isDisableClicks(earchmap, false)
                activity.startActivity(intent)
            } else {
                // Navigation happens inside the show listener callbacks. Clicks stay disabled
                // until onAdsShowFail or onAdsDismiss runs.
                activity.interAd.showAd(
                    activity,
                    "home_interstitial",
                    SatelliteMapAdListener(activity, earchmap)
                )
            }
        } else {
            Toast.makeText(activity, "Turn on location", Toast.LENGTH_LONG).show()
            MapsActivity.SETTINGCALLED = true
            val intent =
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Unblocked before leaving, so the button works after coming back from settings.
            activity.isDisableClicks(earchmap, false)
            activity.startActivity(intent)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

/*
 * Handles the area button after its press animation, blocking clicks at the start. With location
 * on, it either takes the single ad-free first click, which preloads the back-placement
 * interstitial and opens AreaActivity, or shows the interstitial with AreaShowAdListener attached.
 * With location off it opens location settings. The AdsConfig flags are shared with the other
 * button listeners, so any button can spend the free click.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.provider.Settings
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

/**
 * Press handler for the area button. Clicks on area are disabled while the animation runs and
 * re-enabled only just before navigating.
 */
class AreaAnimationListener(
    private val activity: Main_Activity,
    private val area: LinearLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(area, true)

    }

    override fun onAnimationEnd(animation: Animation?) {
        if (activity.isLocationEnabled()) {
            // The first click after coming straight from the splash skips the interstitial
            if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                // Cleared here so the ad-free path runs once. Every later click goes through the
                // interstitial branch.
                AdsConfig.isFirstClickAdOff = false
                // Preloads the interstitial for the back placement without waiting for it. The
                // listener ignores the result.
                IKInterstitialAd(activity.lifecycle).loadAd("areameasurementscr_click_back",
                    AreaLoadAdListener()
                )
                // AreaActivity is opened with no extras, unlike the buttons that route through
                // AdmobActivity.
                val intent = Intent(activity, AreaActivity::class.java)
                activity.isDisableClicks(area, false)
                activity.startActivity(intent)
            } else {
                // This path neither unblocks nor navigates by itself; both rest on the listener
                // passed in.
                activity.interAd.showAd(
                    activity,
                    "mainscr_click_button",
                    AreaShowAdListener(activity, area)
                )
            }
        } else {
            Toast.makeText(activity, "Turn on location", Toast.LENGTH_LONG).show()
            // Set before leaving for the location settings screen.
            MapsActivity.SETTINGCALLED = true
            val intent =
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Unblocked before leaving, so the button answers after returning from settings.
            activity.isDisableClicks(area, false)
            activity.startActivity(intent)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

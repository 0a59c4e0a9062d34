/*
 * Runs the weather button's press flow. The button is disabled when the animation starts. When it
 * ends, location must be enabled; then either the one-time splash flag sends the user straight to
 * AdmobActivity, or the activity's shared interstitial is shown with a WeatherAdListener that
 * finishes the navigation. AdsConfig.isDirectlyFromSplash and isFirstClickAdOff are shared with
 * other buttons, so whichever button is pressed first uses up the ad-free click.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

/**
 * Drives the button tap: clicks are blocked when the animation starts, and the screen opens when
 * it ends.
 */
class WeatherAnimationListener(
    private val activity: Main_Activity,
    private val weather: LinearLayout
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(weather, true)
    }

    override fun onAnimationEnd(animation: Animation?) {

        // Without location on, the user is sent to location settings instead, and SETTINGCALLED is
        // set before leaving.
        if (activity.isLocationEnabled()) {
            // The first click after the splash screen opens the screen without an interstitial
            if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                // Cleared before navigating, so later presses of any button that checks this flag
                // take the interstitial path.
                AdsConfig.isFirstClickAdOff = false
                // The ad-free path preloads weatherscr_click_back too, so both routes leave that
                // ad loading.
                IKInterstitialAd(activity.lifecycle).loadAd(
                    "weatherscr_click_back",
                    WeatherLoadListener()
                )
                // The extras match WeatherAdListener's intent: activity 1 makes AdmobActivity open
                // Weather, and lat and lon are passed on unchanged.
                val intent = Intent(
                    activity, AdmobActivity::class.java
                ).putExtra("activity", 1).putExtra("lat", 3).putExtra("lon", 0)
                activity.isDisableClicks(weather, false)
                activity.startActivity(intent)
            } else {
                // Clicks stay blocked until the ad listener restores them on dismiss or show
                // failure.
                activity.interAd.showAd(
                    activity, "mainscr_click_button",
                    WeatherAdListener(
                        activity,
                        weather
                    )
                )
            }
        } else {
            Toast.makeText(activity, "Turn on location", Toast.LENGTH_LONG).show()
            MapsActivity.SETTINGCALLED = true
            val myIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Re-enabled on this path too, because no ad listener runs here to restore the button.
            activity.isDisableClicks(weather, false)
            activity.startActivity(myIntent)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

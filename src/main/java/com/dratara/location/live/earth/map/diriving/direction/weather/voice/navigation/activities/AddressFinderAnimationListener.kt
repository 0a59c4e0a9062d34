/*
 * Handles the address-finder button once its press animation plays. Clicks are blocked at the
 * start, and every path at the end unblocks them, either directly or through
 * AddressFinderAdListener. At the end it checks location, then chooses between the single ad-free
 * first click and the interstitial. The AdsConfig flags it reads and clears are shared with the
 * other button listeners and MainToolsPageCallback, so spending the free click here spends it for
 * all of them.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig

/**
 * Drives the button tap: clicks are blocked when the animation starts, and the screen opens when
 * it ends.
 */
class AddressFinderAnimationListener(private val activity: Main_Activity, private val findloc: LinearLayout) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(findloc, true)
    }

    /**
     * Location is checked when the animation ends, not at the moment of the tap.
     */
    override fun onAnimationEnd(animation: Animation?) {
        // Without location on, the user is sent to location settings instead, and SETTINGCALLED is
        // set before leaving.
        if (activity.isLocationEnabled()) {
            // The first click after the splash screen opens the screen without an interstitial
            if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                // Cleared before starting so only this one tap skips the interstitial.
                AdsConfig.isFirstClickAdOff = false
                val intent = Intent(
                    activity, AdmobActivity::class.java
                ).putExtra("activity", 2).putExtra("callfrag", 3)
                activity.isDisableClicks(findloc, false)
                activity.startActivity(intent)
            } else {
                // Clicks stay blocked until the ad listener restores them on dismiss or show
                // failure.
                activity.interAd.showAd(
                    activity, "mainscr_click_button",
                    AddressFinderAdListener(
                        activity,
                        findloc
                    )
                )
            }
        } else {
            Toast.makeText(activity, "Turn on location", Toast.LENGTH_LONG).show()
            MapsActivity.SETTINGCALLED = true
            val myIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Unblocked before leaving, so the button answers when the user comes back from
            // settings.
            activity.isDisableClicks(findloc, false)
            activity.startActivity(myIntent)
        }


    }

    /**
     * Repeats need no handling.
     */
    override fun onAnimationRepeat(animation: Animation?) {

    }
}

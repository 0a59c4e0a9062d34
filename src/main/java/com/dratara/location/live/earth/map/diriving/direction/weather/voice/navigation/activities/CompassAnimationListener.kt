/*
 * Drives the compass button's click flow from its press animation. When the animation starts, the
 * button is passed to isDisableClicks with true. When it ends, the flow either goes straight to
 * AdmobActivity or shows the activity's shared interstitial and lets CompassAdListener navigate
 * afterwards. The direct path runs only while both AdsConfig flags are set, and it clears
 * isFirstClickAdOff. That flag is also read by the level meter and world clock listeners, so their
 * later clicks take the ad path while it stays false.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

class CompassAnimationListener(
    private val activity: Main_Activity,
    private val compass: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(compass, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
            AdsConfig.isFirstClickAdOff = false
            var backInterAd = IKInterstitialAd(activity.lifecycle)
            backInterAd.loadAd("compassscr_click_back", CompassLoadListener())
            val intent = Intent(activity, AdmobActivity::class.java)
            intent.putExtra("activity", 0)
            intent.putExtra("lat", 3)
            intent.putExtra("lon", 0)
            activity.isDisableClicks(compass, false)
            activity.startActivity(intent)
        } else {
            var interAd = activity.interAd
            // This uses the interstitial held by Main_Activity rather than a new one, and
            // navigation waits for CompassAdListener's show-fail or dismiss callback.
            interAd.showAd(activity, "mainscr_click_button", CompassAdListener(activity, compass))
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

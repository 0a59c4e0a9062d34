/*
 * Runs the world clock button's press-animation flow. The button is passed to isDisableClicks with
 * true when the animation starts. When it ends, the flow either opens WorldClockActivity at once
 * or waits on the activity's shared interstitial through WorldClockAdListener.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

internal class WorldClockAnimationListener(
    private val activity: Main_Activity,
    private val worldClockBtn: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(worldClockBtn, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if(AdsConfig.isDirectlyFromSplash&&AdsConfig.isFirstClickAdOff){
            // The flag is cleared before navigating, and because it is shared with the compass and
            // level meter listeners, later clicks on any of them go to the ad branch.
            AdsConfig.isFirstClickAdOff = false
            var interAd2 = IKInterstitialAd(activity.lifecycle)
            interAd2.loadAd("worldcloclscr_click_back", WorldClockLoadListener())
            val intent = Intent(activity, WorldClockActivity::class.java)
            activity.isDisableClicks(worldClockBtn, false)
            activity.startActivity(intent)
        }else{
            var interAd1 = activity.interAd
            // This uses the same placement name as the compass and level meter buttons, so all
            // three draw on one main-screen ad.
            interAd1.showAd(activity, "mainscr_click_button",WorldClockAdListener(activity,worldClockBtn))
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

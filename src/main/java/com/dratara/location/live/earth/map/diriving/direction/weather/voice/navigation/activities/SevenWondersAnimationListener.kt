/*
 * Runs the sevenWonders button's press flow. onAnimationStart disables the button, and
 * onAnimationEnd either opens SevenWondersAct directly or hands off to the activity's shared
 * interstitial with a SevenWondersAdListener. The direct path depends on two AdsConfig flags that
 * other buttons also read, and it clears one of them.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

/**
 * Press handler for the sevenWonders button. Unlike the area and earchmap buttons, it never checks
 * whether location is enabled.
 */
class SevenWondersAnimationListener(
    private val activity: Main_Activity,
    private val sevenWonders: LinearLayout
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // True here and false on every path out of onAnimationEnd or its ad listener, so the
        // button is disabled for the whole press.
        activity.isDisableClicks(sevenWonders, true)

    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after coming straight from the splash skips the interstitial
        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
            // Cleared so only one click skips the interstitial.
            AdsConfig.isFirstClickAdOff = false
            // The back-screen preload starts before the screen switch, and
            // SevenWondersLoadListener ignores its result.
            IKInterstitialAd(activity.lifecycle).loadAd("sevenwonderscr_click_back",
               SevenWondersLoadListener()
            )
            val nextScreen = Intent(activity, SevenWondersAct::class.java)
            activity.isDisableClicks(sevenWonders, false)
            activity.startActivity(nextScreen)
        } else {
            // Clicks stay disabled until the show listener reports dismissal or failure.
            activity.interAd.showAd(
                activity,
                "mainscr_click_button",
                SevenWondersAdListener(activity, sevenWonders)
            )
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

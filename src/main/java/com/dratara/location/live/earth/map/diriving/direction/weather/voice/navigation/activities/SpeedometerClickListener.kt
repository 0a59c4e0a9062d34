/*
 * Handles a tap on the speedometer button once its press animation ends, without any location
 * check. The first tap after the splash, while isFirstClickAdOff is set, skips the main-screen
 * interstitial. Other taps show the interstitial and continue from its fail or dismiss callback.
 * Each path starts loading "speedometerscr_click_back", re-enables the button and opens
 * AdmobActivity with activity=4 and callfrag=5.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * speedo is disabled when the animation starts and re-enabled on every exit path of
 * onAnimationEnd.
 */
internal class SpeedometerClickListener(
    private val activity: Main_Activity,
    private val speedo: LinearLayout,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(speedo, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
            // Resetting the flag before navigating makes the skip one-time: a second tap finds it
            // false and shows the ad.
            AdsConfig.isFirstClickAdOff = false

            IKInterstitialAd(activity.lifecycle)
                .loadAd("speedometerscr_click_back", object : IKLoadAdListener{
                    override fun onAdLoaded() {}
                    override fun onAdLoadFail(error: IKAdError) {}
                })

            // The extras 4 and 5 are repeated in both callbacks below, so the three copies must be
            // kept in step.
            val intent =
                Intent(
                    activity,
                    AdmobActivity::class.java
                ).putExtra("activity", 4).putExtra("callfrag", 5)
            activity.isDisableClicks(speedo, false)
            activity.startActivity(intent)

        } else {


            // These paths dismiss no loading dialog; they only preload, re-enable the button and
            // navigate.
            activity.interAd.showAd(activity, "mainscr_click_button", object : IKShowAdListener{
                // A failed show still sends the user on, with the same steps as the dismiss
                // callback.
                override fun onAdsShowFail(error: IKAdError) {
                    IKInterstitialAd(activity.lifecycle)
                        .loadAd("speedometerscr_click_back", object : IKLoadAdListener{
                            override fun onAdLoaded() {}
                            override fun onAdLoadFail(error: IKAdError) {}
                        })

                    val intent =
                        Intent(
                            activity,
                            AdmobActivity::class.java
                        ).putExtra("activity", 4).putExtra("callfrag", 5)
                    activity.isDisableClicks(speedo, false)
                    activity.startActivity(intent)
                }

                override fun onAdsDismiss() {
                    IKInterstitialAd(activity.lifecycle)
                        .loadAd("speedometerscr_click_back", object : IKLoadAdListener{
                            override fun onAdLoaded() {}
                            override fun onAdLoadFail(error: IKAdError) {}
                        })
                    val intent =
                        Intent(
                            activity,
                            AdmobActivity::class.java
                        ).putExtra("activity", 4).putExtra("callfrag", 5)
                    activity.isDisableClicks(speedo, false)
                    activity.startActivity(intent)
                }

            })
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

import navigation.mapsgpsapp.TranslatorActivity

/**
 * Handles a tap on the translator button once its press animation ends. The first tap after the
 * splash, while isFirstClickAdOff is set, skips the main-screen interstitial. Other taps show it
 * and continue from its fail or dismiss callback. Each path starts loading
 * "translatorscr_click_back", re-enables the button and opens TranslatorActivity directly.
 */
internal class TranslatorClickListener(
    private val activity: Main_Activity,
    private val translatorButton: LinearLayout,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(translatorButton, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
            // Clearing the flag means only this first qualifying tap skips the ad; later taps go
            // to the else branch.
            AdsConfig.isFirstClickAdOff = false

            IKInterstitialAd(activity.lifecycle)
                .loadAd("translatorscr_click_back", object : IKLoadAdListener{
                    override fun onAdLoaded() {}
                    override fun onAdLoadFail(error: IKAdError) {}
                })

            // TranslatorActivity is started directly with no extras, rather than through
            // AdmobActivity.
            val intent =
                Intent(activity, TranslatorActivity::class.java)
            activity.isDisableClicks(translatorButton, false)
            activity.startActivity(intent)

        } else {
            // The translator screen opens only from one of these callbacks, so the button stays
            // disabled until one of them fires.
            activity.interAd.showAd(activity, "mainscr_click_button", object: IKShowAdListener {
                // A failed show still opens the translator, using the same steps as after the ad
                // is dismissed.
                override fun onAdsShowFail(error: IKAdError) {
                    IKInterstitialAd(activity.lifecycle)
                        .loadAd("translatorscr_click_back", object : IKLoadAdListener{
                            override fun onAdLoaded() {}
                            override fun onAdLoadFail(error: IKAdError) {}
                        })

                    val intent = Intent(activity, TranslatorActivity::class.java)
                    activity.isDisableClicks(translatorButton, false)
                    activity.startActivity(intent)
                }

                override fun onAdsDismiss() {
                    IKInterstitialAd(activity.lifecycle)
                        .loadAd("translatorscr_click_back", object : IKLoadAdListener{
                            override fun onAdLoaded() {}
                            override fun onAdLoadFail(error: IKAdError) {}
                        })

                    val intent = Intent(activity, TranslatorActivity::class.java)
                    activity.isDisableClicks(translatorButton, false)
                    activity.startActivity(intent)
                }

            })
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

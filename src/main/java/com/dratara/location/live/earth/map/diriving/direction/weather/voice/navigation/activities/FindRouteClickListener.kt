/*
 * Handles a tap on the find-route button once its press animation has finished. When the animation
 * starts, the button is disabled through the activity. When it ends with location turned off, a
 * toast appears and the system location settings open. With location on, the main-screen
 * interstitial is either skipped or shown, and then AdmobActivity opens with fixed extras. Every
 * exit path re-enables the button before starting the next activity, and the ad paths also start
 * loading a "findroutescr_click_back" interstitial. Shared state lives in the static AdsConfig
 * flags, which other code can read and change.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.provider.Settings
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

import navigation.mapsgpsapp.R

/**
 * Holds the activity, whose helpers, interAd and dialogLoading are used here, and the button that
 * is passed to isDisableClicks.
 */
internal class FindRouteClickListener(
    private val activity: Main_Activity,
    private val findRouteButton: LinearLayout
) : Animation.AnimationListener {

    /**
     * Calls isDisableClicks with true here; each exit path of onAnimationEnd calls it with false,
     * so the two calls must stay paired.
     */
    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(findRouteButton, true)
    }

    /**
     * Navigation runs here rather than on the click itself, so it waits for the press animation to
     * finish.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (activity.isLocationEnabled()) {
            // The first click after the splash screen skips the interstitial
            if (AdsConfig.isDirectlyFromSplash && AdsConfig.isFirstClickAdOff) {
                // Clearing the flag first makes the skip a one-time event: a second tap finds
                // isFirstClickAdOff false and takes the else branch.
                AdsConfig.isFirstClickAdOff = false

                // Starts loading an interstitial bound to the activity lifecycle; both listener
                // callbacks are empty, so the outcome is never acted on.
                IKInterstitialAd(activity.lifecycle)
                    .loadAd("findroutescr_click_back", object :
                        IKLoadAdListener {
                        override fun onAdLoaded() {}
                        override fun onAdLoadFail(error: IKAdError) {}
                    })

                // The extras activity=2 and callfrag=1 are built again in both ad callbacks below,
                // so all three copies need to stay identical.
                val intent =
                    Intent(
                        activity,
                        AdmobActivity::class.java
                    ).putExtra("activity", 2).putExtra("callfrag", 1)
                activity.isDisableClicks(
                    findRouteButton,
                    false
                )
                activity.startActivity(intent)

            } else {

                // Navigation continues only from one of these two callbacks, and both of them
                // repeat the same preload, re-enable and start steps.
                activity.interAd.showAd(
                    activity,
                    "mainscr_click_button",
                    object : IKShowAdListener {
                        // A failed show still lets the user through, by the same steps as after a
                        // dismissed ad.
                        override fun onAdsShowFail(error: IKAdError) {
                            IKInterstitialAd(activity.lifecycle)
                                .loadAd("findroutescr_click_back", object :
                                    IKLoadAdListener {
                                    override fun onAdLoaded() {}
                                    override fun onAdLoadFail(error: IKAdError) {}
                                })

                            val intent =
                                Intent(activity, AdmobActivity::class.java)
                                    .putExtra("activity", 2)
                                    .putExtra("callfrag", 1)
                            activity.isDisableClicks(
                                findRouteButton,
                                false
                            )
                            // Any exception thrown while dismissing the loading dialog is
                            // swallowed, so startActivity still runs.
                            try {
                                activity.dialogLoading.dismiss()
                            } catch (e: Exception) {
                            }
                            activity.startActivity(intent)
                        }

                        override fun onAdsDismiss() {
                            IKInterstitialAd(activity.lifecycle)
                                .loadAd(
                                    "findroutescr_click_back",
                                    object : IKLoadAdListener {
                                        override fun onAdLoaded() {}
                                        override fun onAdLoadFail(error: IKAdError) {}
                                    })

                            val intent =
                                Intent(activity, AdmobActivity::class.java)
                                    .putExtra("activity", 2)
                                    .putExtra("callfrag", 1)
                            activity.isDisableClicks(
                                findRouteButton,
                                false
                            )
                            try {
                                activity.dialogLoading.dismiss()
                            } catch (e: Exception) {
                            }
                            activity.startActivity(intent)
                        }
                    })
            }
        } else {
            // With location off, no ad is shown or loaded; the user is sent to the system location
            // page instead.
            Toast.makeText(
                activity,
                activity.getString(R.string.turn_on_location),
                Toast.LENGTH_LONG
            ).show()
            // Flag is set before the settings screen opens.
            AdsConfig.ShowForceAppOpen = true
            // The button is re-enabled before the settings screen opens, so it responds again when
            // the user returns.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.isDisableClicks(findRouteButton, false)
            activity.startActivity(intent)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

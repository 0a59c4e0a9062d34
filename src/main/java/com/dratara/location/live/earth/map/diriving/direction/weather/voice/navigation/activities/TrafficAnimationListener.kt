/*
 * Runs the traffic button's action on the main screen once its click animation ends, opening
 * AdmobActivity with the extras activity and callfrag both set to 2. Location services must be on
 * first; if they are off, the user is sent to the system location settings instead. When location
 * is on, the shared AdsConfig flags decide whether the main activity's interAd is shown before
 * navigating, skipping it only on the first click straight after the splash. Unlike the live cam
 * and street listeners, both ad outcomes here start loading the next interstitial, and the intent
 * carries no shouldShowAd extra.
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

class TrafficAnimationListener(
    private val activity: Main_Activity,
    private val traffic: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Disables the button for the animation; every branch below re-enables it before starting
        // an activity.
        activity.isDisableClicks(traffic, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (activity.isLocationEnabled()) {
            // The first click after the splash screen skips the interstitial
            if (AdsConfig.isDirectlyFromSplash &&AdsConfig.isFirstClickAdOff) {
                // Cleared so this skip happens once across the buttons sharing the flag.
                AdsConfig.isFirstClickAdOff = false
                IKInterstitialAd(activity.lifecycle).loadAd(key="trafficviewscr_click_back", object :IKLoadAdListener{
                    override fun onAdLoadFail(p0: IKAdError) {}
                    override fun onAdLoaded() {}
                })
                activity.isDisableClicks(traffic, false)
                activity.startActivity(
                    Intent(activity, AdmobActivity::class.java)
                        .putExtra("activity",2)
                        .putExtra("callfrag",2)
                )
            } else {
                // Both callbacks below do the same work: preload under the traffic key, re-enable
                // the button, dismiss the loading dialog and open AdmobActivity.
                activity.interAd.showAd(activity, "mainscr_click_button", object :
                    IKShowAdListener {
                    override fun onAdsShowFail(p0: IKAdError) {
                        IKInterstitialAd(activity.lifecycle).loadAd(key="trafficviewscr_click_back", object:
                            IKLoadAdListener {
                            override fun onAdLoadFail(p0: IKAdError) {

                            }

                            override fun onAdLoaded() {

                            }

                        })
                        activity.isDisableClicks(traffic, false)
                        try {
                            // Exceptions from dismissing are swallowed so navigation still runs.
                            activity.dialogLoading.dismiss()
                        }catch (ex: Exception){}
                        activity.startActivity(
                            Intent(activity, AdmobActivity::class.java)
                                .putExtra("activity",2)
                                .putExtra("callfrag",2)
                        )
                    }

                    override fun onAdsDismiss() {
                        IKInterstitialAd(activity.lifecycle).loadAd("trafficviewscr_click_back", object :
                            IKLoadAdListener {
                            override fun onAdLoadFail(p0: IKAdError) {

                            }

                            override fun onAdLoaded() {

                            }
                        })
                        activity.isDisableClicks(traffic, false)
                        try {
                            activity.dialogLoading.dismiss()
                        }catch (ex: Exception){}
                        activity.startActivity(
                            Intent(activity, AdmobActivity::class.java)
                                .putExtra("activity",2)
                                .putExtra("callfrag",2)
                        )
                    }

                })
            }
        } else {
            // Without location the traffic screen is not opened; a toast asks the user to enable
            // it.
            Toast.makeText(activity, "Turn on location", Toast.LENGTH_LONG).show()
            // Sets the static flag on MapsActivity before leaving for the settings screen.
            MapsActivity.SETTINGCALLED = true
            activity.isDisableClicks(traffic, false)
            // Opens the system location settings page; retrying the traffic screen needs a new
            // click.
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/*
 * Runs the street view button's action on the main screen once its click animation ends, always
 * ending in StreetviewActivity. Clicks on the button stay disabled from the start of the animation
 * until a route out is taken. On the first click straight after the splash, per the shared
 * AdsConfig flags, no interstitial is shown; otherwise the main activity's interAd is shown first.
 * The shouldShowAd extra is false only after an interstitial was dismissed.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

import navigation.mapsgpsapp.StreetviewActivity

class StreetAnimationListener(
    private val activity: Main_Activity,
    private val streetll: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(streetll, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if (AdsConfig.isDirectlyFromSplash &&AdsConfig.isFirstClickAdOff) {
            // Cleared before navigating so this skip happens once; the live cam and traffic
            // listeners read and clear the same flag.
            AdsConfig.isFirstClickAdOff = false
            // Preloads an interstitial under the street view key; load failures are ignored.
            IKInterstitialAd(activity.lifecycle).loadAd(key="streetviewscr_back_button", object:
                IKLoadAdListener{
                override fun onAdLoadFail(p0: IKAdError) {

                }
                override fun onAdLoaded() {

                }
            })
            val intent = Intent(
                activity,
                StreetviewActivity::class.java
            ).putExtra("shouldShowAd", true)
            activity.isDisableClicks(streetll, false)
            activity.startActivity(intent)
        } else {
            activity.interAd.showAd(activity, "mainscr_click_button", object :
                IKShowAdListener {
                // If the ad cannot be shown, a new interstitial load starts and the user still
                // reaches street view with shouldShowAd true.
                override fun onAdsShowFail(p0: IKAdError) {
                    IKInterstitialAd(activity.lifecycle).loadAd(key="streetviewscr_back_button", object:
                        IKLoadAdListener{
                        override fun onAdLoadFail(p0: IKAdError) {

                        }
                        override fun onAdLoaded() {

                        }

                    })
                    val intent = Intent(
                        activity,
                        StreetviewActivity::class.java
                    ).putExtra("shouldShowAd", true)
                    activity.isDisableClicks(streetll, false)
                    try {
                        // Swallows any exception from dismissing so the start below is not
                        // skipped.
                        activity.dialogLoading.dismiss()
                    }catch (ex: Exception){}
                    activity.startActivity(intent)
                }

                // The dismiss path starts no new load and passes shouldShowAd false.
                override fun onAdsDismiss() {
                    val intent = Intent(
                        activity,
                        StreetviewActivity::class.java
                    ).putExtra("shouldShowAd", false)
                    activity.isDisableClicks(streetll, false)
                    try {
                        activity.dialogLoading.dismiss()
                    }catch (ex: Exception){}
                    activity.startActivity(intent)
                }

            })
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

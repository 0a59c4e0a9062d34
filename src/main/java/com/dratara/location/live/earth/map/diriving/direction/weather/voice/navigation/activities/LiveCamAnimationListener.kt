/*
 * Runs the live cam button's action on the main screen once its click animation ends, always
 * ending in LiveCamsAcivity. Clicks on the button are disabled while the animation plays. The
 * shared AdsConfig flags choose the route: the first click straight after the splash skips the
 * interstitial, and any later click shows the main activity's interAd first. The shouldShowAd
 * extra is true unless an interstitial was just dismissed.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.view.animation.Animation
import android.widget.LinearLayout

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam.LiveCamsAcivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class LiveCamAnimationListener(
    private val activity: Main_Activity,
    private val liveCamBtn: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        activity.isDisableClicks(liveCamBtn, true)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The first click after the splash screen skips the interstitial
        if (AdsConfig.isDirectlyFromSplash &&AdsConfig.isFirstClickAdOff) {
            // Cleared at once, so the next click on this button or on the street and traffic
            // buttons, which read the same flag, takes the ad path.
            AdsConfig.isFirstClickAdOff = false
            // Starts loading an interstitial under this screen's own key before leaving; load
            // results are ignored.
            IKInterstitialAd(activity.lifecycle).loadAd(key="liveearthmap_click_back", object:
                IKLoadAdListener{
                override fun onAdLoadFail(p0: IKAdError) {

                }
                override fun onAdLoaded() {

                }
            })
            activity.isDisableClicks(liveCamBtn, false)
            val intent = Intent(
                activity,
                LiveCamsAcivity::class.java
            ).putExtra("shouldShowAd", true)
            activity.startActivity(intent)
        } else {
            // Otherwise the main activity's interAd is shown, and navigation waits for one of the
            // two callbacks below.
            activity.interAd.showAd(activity, "mainscr_click_button", object :
                IKShowAdListener {
                // A failed show still reaches live cams; shouldShowAd is true since no
                // interstitial was seen here.
                override fun onAdsShowFail(p0: IKAdError) {
                    IKInterstitialAd(activity.lifecycle).loadAd( key="liveearthmap_click_back", object:
                        IKLoadAdListener{
                        override fun onAdLoadFail(p0: IKAdError) {

                        }
                        override fun onAdLoaded() {

                        }

                    })
                    activity.isDisableClicks(liveCamBtn, false)
                    val intent = Intent(
                        activity,
                        LiveCamsAcivity::class.java
                    ).putExtra("shouldShowAd", true)
                    try {
                        activity.dialogLoading.dismiss()
                    } catch (ex: Exception) {
                    }
                    activity.startActivity(intent)
                }

                // After the ad is closed the extra is false, and unlike the fail path no new
                // interstitial load is started.
                override fun onAdsDismiss() {
                    activity.isDisableClicks(liveCamBtn, false)
                    val intent = Intent(
                        activity,
                        LiveCamsAcivity::class.java
                    ).putExtra("shouldShowAd", false)
                    try {
                        activity.dialogLoading.dismiss()
                    } catch (ex: Exception) {
                    }
                    activity.startActivity(intent)
                }

            })
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

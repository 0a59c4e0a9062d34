/*
 * Handles the outcome of showing the main-screen interstitial for the weather button. Both
 * callbacks run the same steps and differ only in which empty load listener the preload receives,
 * so the next screen does not depend on whether the ad appeared. AdmobActivity reads the
 * "activity" extra to choose the screen and passes lat and lon on unchanged.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * After the main interstitial closes or fails, preloads weatherscr_click_back and opens
 * AdmobActivity with activity 1, lat 3, lon 0.
 */
class WeatherAdListener(
    private val activity: Main_Activity,
    private val weather: LinearLayout
) : IKShowAdListener {
    override fun onAdsDismiss() {
        // Preloading starts before the next screen opens, and its result is not awaited.
        IKInterstitialAd(activity.lifecycle).loadAd(
            "weatherscr_click_back",
            WeatherDismissLoadListener()
        )
        val intent = Intent(
            activity, AdmobActivity::class.java
        ).putExtra("activity", 1).putExtra("lat", 3).putExtra("lon", 0)
        // Clicks on the button are restored and the loading dialog closed before switching; a
        // failing dismiss is ignored.
        activity.isDisableClicks(weather, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (_: Exception) {
        }
        activity.startActivity(intent)
    }

    /**
     * Same sequence as onAdsDismiss: preload, build the intent, re-enable the button, close the
     * dialog while ignoring any exception, then start the activity.
     */
    override fun onAdsShowFail(error: IKAdError) {
        IKInterstitialAd(activity.lifecycle).loadAd(
            "weatherscr_click_back",
            WeatherShowFailLoadListener()
        )
        val intent = Intent(
            activity, AdmobActivity::class.java
        ).putExtra("activity", 1).putExtra("lat", 3).putExtra("lon", 0)
        // Restored here because WeatherAnimationListener left the button disabled when it handed
        // control to the ad.
        activity.isDisableClicks(weather, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (_: Exception) {
        }
        activity.startActivity(intent)
    }
}

/*
 * Handles the outcome of the main-screen interstitial shown after the compass button's animation,
 * and opens AdmobActivity with the same extras in both outcomes. Whether the ad fails to show or
 * is dismissed, it first starts loading a fresh IKInterstitialAd under the "compassscr_click_back"
 * placement. It then passes false to isDisableClicks for the compass view and starts the activity,
 * so the user reaches the screen either way.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class CompassAdListener(
    private val activity: Main_Activity,
    private val compass: LinearLayout
) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        var backInterAd = IKInterstitialAd(activity.lifecycle)
        // The two callbacks differ only in which load listener gets this result; the new ad object
        // is held only in a local here.
        backInterAd.loadAd("compassscr_click_back", CompassShowFailLoadListener())
        val intent = Intent(activity, AdmobActivity::class.java)
        intent.putExtra("activity", 0)
        intent.putExtra("lat", 3)
        intent.putExtra("lon", 0)
        // Passing false here undoes the true passed when the compass animation started, and it
        // happens before navigation.
        activity.isDisableClicks(compass, false)
        activity.startActivity(intent)
    }
    override fun onAdsDismiss() {
        var backInterAd = IKInterstitialAd(activity.lifecycle)
        backInterAd.loadAd("compassscr_click_back", CompassDismissLoadListener())
        val intent = Intent(activity, AdmobActivity::class.java)
        intent.putExtra("activity", 0)
        intent.putExtra("lat", 3)
        intent.putExtra("lon", 0)
        activity.isDisableClicks(compass, false)
        activity.startActivity(intent)
    }
}

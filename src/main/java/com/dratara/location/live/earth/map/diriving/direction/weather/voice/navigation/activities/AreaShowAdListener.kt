/*
 * Reacts to the outcome of an interstitial shown before opening AreaActivity. Whether the ad fails
 * to show or is dismissed, clicks on the given area view are re-enabled, the main activity's
 * loading dialog is dismissed and AreaActivity is started.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class AreaShowAdListener(
        private val activity: Main_Activity,
        private val area: LinearLayout)
    : IKShowAdListener {

    override fun onAdsShowFail(p0: IKAdError) {
        activity.isDisableClicks(area, false)
        try {
            // Any exception from dismissing is swallowed so navigation still happens.
            activity.dialogLoading.dismiss()
        }catch (ex: Exception){}
        activity.startActivity(
            Intent(activity, AreaActivity::class.java)
        )
    }

    override fun onAdsDismiss() {
        // Only the dismiss path starts loading another interstitial, tied to the activity's
        // lifecycle; its load result is ignored.
        IKInterstitialAd(activity.lifecycle).loadAd(key="areameasurementscr_click_back", object:
            IKLoadAdListener{
            override fun onAdLoadFail(p0: IKAdError) {

            }
            override fun onAdLoaded() {

            }

        })

        activity.isDisableClicks(area, false)
        try {
            activity.dialogLoading.dismiss()
        }catch (ex: Exception){}
        activity.startActivity(
            Intent(activity, AreaActivity::class.java)
        )
    }

}

/*
 * Completes the satellite-map tap after the home interstitial. On dismissal or show failure it
 * preloads the back-placement interstitial, unblocks the button, closes the loading dialog and
 * opens AdmobActivity with activity 2 and callfrag 4. The timeout and showed callbacks keep the
 * interface's default behavior.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Finishes the button press once the interstitial closes or fails to show. Both paths open
 * AdmobActivity with the same extras as the ad-free path.
 */
class SatelliteMapAdListener(
    private val activity: Main_Activity,
    private val earchmap: LinearLayout
) : IKShowAdListener {
    /**
     * Only defers to the default; navigation does not happen on these two events.
     */
    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
    }


    /**
     * The preload uses a fresh ad object tied to the activity lifecycle, which is not kept here,
     * and then the button is unblocked and the screen opened.
     */
    override fun onAdsShowFail(error: IKAdError) {
        // Preloads the next back-placement ad. The load result is ignored.
        IKInterstitialAd(activity.lifecycle).loadAd("satellitemapscr_click_back",
            SatelliteMapShowFailLoadListener()
        )
        // callfrag 4 sets this path apart from the address finder, which also sends activity 2.
        val intent = Intent(activity, AdmobActivity::class.java)
            .putExtra("activity", 2)
            .putExtra("callfrag", 4)
        activity.isDisableClicks(earchmap, false)
        // Any exception from dismissing the loading dialog is swallowed, so navigation still
        // happens.
        try {
            activity.dialogLoading.dismiss()
        } catch (e: Exception) {
        }
        activity.startActivity(intent)
    }

    override fun onAdsDismiss() {
        // Same steps as onAdsShowFail, so the user reaches the screen whether or not the ad
        // appeared.
        IKInterstitialAd(activity.lifecycle).loadAd("satellitemapscr_click_back",
            SatelliteMapDismissLoadListener()
        )
        val intent = Intent(activity, AdmobActivity::class.java)
            .putExtra("activity", 2)
            .putExtra("callfrag", 4)
        activity.isDisableClicks(earchmap, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (e: Exception) {
        }
        activity.startActivity(intent)
    }

}

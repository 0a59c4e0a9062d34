/*
 * Handles the outcome of showing the main-screen interstitial that SevenWondersAnimationListener
 * starts. On show failure or dismissal it starts a preload of the sevenwonderscr_click_back
 * interstitial, restores clicks on the sevenWonders button, closes the activity's loading dialog
 * and starts SevenWondersAct, in that order. The preload is bound to the activity's lifecycle, and
 * its listener ignores the result.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Opens SevenWondersAct once the interstitial closes or fails to show. Both paths re-enable the
 * button first.
 */
class SevenWondersAdListener(
    private val activity: Main_Activity,
    private val sevenWonders: LinearLayout
) : IKShowAdListener {
    /**
     * Neither this nor onAdsShowed re-enables the button or navigates; only onAdsShowFail and
     * onAdsDismiss do that.
     */
    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
    }

    override fun onAdsShowFail(error: IKAdError) {
        IKInterstitialAd(activity.lifecycle).loadAd("sevenwonderscr_click_back",
            SevenWondersShowFailLoadListener()
        )
        val intent = Intent(activity, SevenWondersAct::class.java)
        // Re-enabled before startActivity, so the button responds again when the user comes back
        // to the main screen.
        activity.isDisableClicks(sevenWonders, false)
        // Any exception from dismissing is swallowed so startActivity is still reached.
        try {
            activity.dialogLoading.dismiss()
        } catch (e: Exception) {
        }
        activity.startActivity(intent)
    }

    override fun onAdsDismiss() {
        // Mirrors onAdsShowFail, so the destination does not depend on whether the ad appeared.
        IKInterstitialAd(activity.lifecycle).loadAd("sevenwonderscr_click_back",
            SevenWondersDismissLoadListener()
        )
        val intent = Intent(activity, SevenWondersAct::class.java)
        activity.isDisableClicks(sevenWonders, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (e: Exception) {
        }
        activity.startActivity(intent)
    }

}

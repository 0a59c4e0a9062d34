/*
 * Completes the world clock button's flow after the main-screen interstitial. On either a show
 * failure or a dismissal, it starts loading a new IKInterstitialAd for the
 * "worldcloclscr_click_back" placement, passes false to isDisableClicks for the button, then opens
 * WorldClockActivity. No extras are put on the intent.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class WorldClockAdListener(
    private val activity: Main_Activity,
    private val worldClockBtn: LinearLayout
) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        var interAd2 = IKInterstitialAd(activity.lifecycle)
        interAd2.loadAd("worldcloclscr_click_back", WorldClockShowFailLoadListener())
        val intent = Intent(activity, WorldClockActivity::class.java)
        // This reverses the true passed at animation start, and it happens before the new screen
        // is launched.
        activity.isDisableClicks(worldClockBtn, false)
        activity.startActivity(intent)
    }
    override fun onAdsDismiss() {
        var interAd2 = IKInterstitialAd(activity.lifecycle)
        interAd2.loadAd("worldcloclscr_click_back", WorldClockDismissLoadListener())
        val intent = Intent(activity, WorldClockActivity::class.java)
        activity.isDisableClicks(worldClockBtn, false)
        activity.startActivity(intent)
    }
}

/*
 * Completes the level meter button's flow after the main-screen interstitial. On either a show
 * failure or a dismissal, it starts loading a new IKInterstitialAd for the
 * "levelmeterscr_click_back" placement, passes false to isDisableClicks for the button, then opens
 * LevelActivity. Unlike the compass path, the intent carries no extras.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class LevelMeterAdListener(
    private val activity: Main_Activity,
    private val levelMeterBtn: LinearLayout
) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        val interAd2 = IKInterstitialAd(activity.lifecycle)
        interAd2.loadAd("levelmeterscr_click_back", LevelMeterShowFailLoadListener())
        val intent = Intent(activity, LevelActivity::class.java)
        // This reverses the true passed at animation start, and it happens before the new screen
        // is launched.
        activity.isDisableClicks(levelMeterBtn, false)
        activity.startActivity(intent)
    }
    override fun onAdsDismiss() {
        val interAd2 = IKInterstitialAd(activity.lifecycle)
        interAd2.loadAd("levelmeterscr_click_back", LevelMeterDismissLoadListener())
        val intent = Intent(activity, LevelActivity::class.java)
        activity.isDisableClicks(levelMeterBtn, false)
        activity.startActivity(intent)
    }
}

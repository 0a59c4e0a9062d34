/*
 * Finishes the nearby-places tap once the interstitial is over, whether it showed or not. Both
 * callbacks unblock the button, close the loading dialog and open AdmobActivity. The extras must
 * match the ad-free intent in NearbyPlacesAnimationListener.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Dismissal and show failure both open AdmobActivity with activity 3 and callfrag 1, so the tap
 * leads on either way.
 */
class NearbyPlacesAdListener(private val activity: Main_Activity, private val nearby: LinearLayout) :
    IKShowAdListener {
    override fun onAdsDismiss() {
        val intent = Intent(
            activity, AdmobActivity::class.java
        ).putExtra("activity", 3).putExtra("callfrag", 1)
        // Clicks on the button were blocked since the animation began and are restored here; a
        // failing dialog dismiss is ignored.
        activity.isDisableClicks(nearby, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (_: Exception) {
        }
        // Started last, after the button and dialog are restored, so the screen underneath is
        // ready on return.
        activity.startActivity(intent)
    }

    override fun onAdsShowFail(error: IKAdError) {
        val intent = Intent(
            activity, AdmobActivity::class.java
        ).putExtra("activity", 3).putExtra("callfrag", 1)
        // Same steps as onAdsDismiss; a change to one belongs in both.
        activity.isDisableClicks(nearby, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (_: Exception) {
        }
        activity.startActivity(intent)
    }
}

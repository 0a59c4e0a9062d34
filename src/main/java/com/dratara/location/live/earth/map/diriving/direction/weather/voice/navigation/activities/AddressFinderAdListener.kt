/*
 * Finishes the address-finder tap once the interstitial is over, whether it showed or not. Both
 * callbacks unblock the button, close the loading dialog and open AdmobActivity. The extras must
 * match the ad-free intent in AddressFinderAnimationListener.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Intent
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

/**
 * Dismissal and show failure both open AdmobActivity with activity 2 and callfrag 3, so the tap
 * leads on either way.
 */
class AddressFinderAdListener(private val activity: Main_Activity, private val findloc: LinearLayout) :
    IKShowAdListener {
    override fun onAdsDismiss() {
        val intent = Intent(
            activity, AdmobActivity::class.java
        ).putExtra("activity", 2).putExtra("callfrag", 3)
        // Clicks on the button were blocked since the animation began and are restored here; a
        // failing dialog dismiss is ignored.
        activity.isDisableClicks(findloc, false)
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
        ).putExtra("activity", 2).putExtra("callfrag", 3)
        // Same steps as onAdsDismiss; a change to one belongs in both.
        activity.isDisableClicks(findloc, false)
        try {
            activity.dialogLoading.dismiss()
        } catch (_: Exception) {
        }
        activity.startActivity(intent)
    }
}

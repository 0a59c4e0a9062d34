/*
 * Host activity for an interstitial: a back callback is registered on creation, the ad is shown
 * only on a fresh start, and onAdFinished lifts the back block and closes.
 */
package com.dortalor.android.sdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.ik_sdk.activity.InterAdBackCallback
import com.google.ik_sdk.interstitial.InterAdPresenter

/**
 * Full-screen host an interstitial opens first when it shows with loading: it shows the waiting
 * ad once it is up and closes once the ad is gone. Back does nothing while the ad is up.
 */
open class IkmInterAdActivity : AppCompatActivity() {
    @JvmField
    var blockBackPress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, InterAdBackCallback(this))
        // On recreation from saved state, as after a configuration change, the host finishes
        // instead of showing the ad a second time.
        if (savedInstanceState == null) InterAdPresenter.showInHost(this) else finish()
    }

    fun onAdFinished() {
        // Cleared before finish so back is no longer held once the ad is gone.
        blockBackPress = false
        finish()
    }
}

/*
 * Base host for resume app open ads: subclasses hook onAdShowed, and onAdFinished is the exit that
 * lifts the back block and finishes.
 */
package com.dortalor.android.sdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.ik_sdk.activity.OpenAdBackCallback
import com.google.ik_sdk.appopen.AppOpenManager

/**
 * Full-screen host of a resume app open ad: it shows the loaded ad on start and closes once the
 * ad is gone. Back does nothing while the ad is up.
 */
open class IkmOpenAdActivity : AppCompatActivity() {
    @JvmField
    var blockBackPress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, OpenAdBackCallback(this))
        // Only a fresh start shows the ad; a host recreated from saved state closes at once rather
        // than showing it again.
        if (savedInstanceState == null) AppOpenManager.showInHost(this) else finish()
    }

    /**
     * Empty here; IkmLoadingAdActivity overrides it to start its timed close.
     */
    open fun onAdShowed() {}

    fun onAdFinished() {
        blockBackPress = false
        finish()
    }
}

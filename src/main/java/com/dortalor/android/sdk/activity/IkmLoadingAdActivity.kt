/*
 * Resume ad host with a loading layout; a main-thread Handler and closeRunnable let a close be
 * posted and later cancelled.
 */
package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.R
import com.google.ik_sdk.activity.LoadingAdTimeoutRunnable

/**
 * The resume ad host with a loading screen under the ad: it closes 2 seconds after the ad shows.
 */
class IkmLoadingAdActivity : IkmOpenAdActivity() {
    /**
     * Lazy, so the Handler is made only when first used.
     */
    @JvmField
    val handlerLazy: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val closeRunnable = Runnable { onAdFinished() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_ad_lay)
    }

    override fun onAdShowed() {
        LoadingAdTimeoutRunnable(this).run()
    }

    override fun onDestroy() {
        // Reading value creates the Handler if it was never used; any pending close is removed so
        // onAdFinished does not run after destruction.
        handlerLazy.value?.removeCallbacks(closeRunnable)
        super.onDestroy()
    }

    companion object {
        const val classInitMarker = 0
    }
}

/*
 * Loads an interstitial through AdLoadChecker with a max adapter and unit max-inter-1 set in
 * remote values. It then shows the ad with showOrEnqueue and checks that the host activity it
 * starts reports progress once, then the dismiss, and is finishing afterwards.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.controller.SdkEngineTestApp
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkInterstitialHostTest {
    /**
     * Interstitial preloading is a process-wide option, so it is switched off before each test and
     * set back to true in tearDown.
     */
    @Before
    fun noPreloadAfterShow() {
        IKSdkOptions.enablePreloadInterAd = false
    }

    @After
    fun tearDown() {
        IKSdkOptions.enablePreloadInterAd = true
        System.clearProperty("remote.values")
    }

    @Test
    fun showWithLoadingShowsInTheHostThenClosesIt() {
        remoteValues("""{"sdk_data_inter":"${adapters("max", "max-inter-1")}"}""")
        val load = SdkEngineTestApp.Load()
        AdLoadChecker.loadAd("start", object : com.google.ik_sdk.callback.AdLoadResultListener {
            override fun onAdLoaded() = load.onAdLoaded()
            override fun onAdLoadFail(error: IKAdError) = load.onAdLoadFail(error)
        })
        waitFor { load.result != null }
        val events = ArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        AdLoadChecker.showOrEnqueue(activity, "start", false, true, object : AdShowListener {
            override suspend fun awaitAdShow() {}
            // The expected list allows exactly one onAdProgress call before onAdDismiss and no
            // onAdShowFail.
            override fun onAdProgress(progress: Int) { events += "showed" }
            override fun onAdDismiss() { events += "dismiss" }
            override fun onAdShowFail(error: IKAdError) { events += "fail" }
        })
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Robolectric only records the start, so the host is built from that intent; setup() runs
        // its create, start and resume, after which the dismiss can arrive.
        val host = Robolectric.buildActivity(IkmInterAdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { "dismiss" in events }

        assertEquals(listOf("showed", "dismiss"), events)
        assertTrue(host.isFinishing)
    }
}

/*
 * Tests interstitial loading through IKInterstitialAd for the "mainscr_click_button" screen under
 * different "sdk_data_inter" remote values. Each test passes its values to remoteValues, which
 * clears the SDK's interstitial state and waits for a fresh fetch; load() then starts a load with
 * a recording listener and advances the looper until the listener has a result. The @After hook
 * clears the remote-values property.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import com.google.ik_sdk.interstitial.AdLoadChecker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkEngineLoadTest {
    @After
    fun tearDown() {
        System.clearProperty("remote.values")
    }

    private fun load(): SdkEngineTestApp.Load {
        val listener = SdkEngineTestApp.Load()
        IKInterstitialAd().loadAd("mainscr_click_button", listener)
        // Each turn moves the looper clock 1 s, so delays inside the load pass quickly in real
        // time, up to 200 turns.
        waitFor(Duration.ofSeconds(1)) { listener.result != null }
        return listener
    }

    @Test
    fun maxAdapterLoadsFromTheStandIn() {
        // adapters() builds the escaped JSON of one "max" adapter with this unit.
        remoteValues("""{"sdk_data_inter":"${adapters("max", "max-inter-1")}"}""")

        assertEquals("loaded", load().result)
        // A successful load must also leave the ad reported ready.
        assertTrue(runBlocking { AdLoadChecker.isAdReady(false) })
    }

    @Test
    fun admobAdapterFailsWithTheSdkError() {
        // An admob adapter ends in onAdLoadFail with NO_AD_FROM_SERVER.
        remoteValues("""{"sdk_data_inter":"${adapters("admob", "ca-app-pub-3940256099942544/1033173712")}"}""")

        val listener = load()

        assertEquals("failed", listener.result)
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, listener.error?.code)
    }

    @Test
    fun noAdaptersGivesNoDataToLoad() {
        // The map has no sdk_data_inter, so the load has nothing to try.
        remoteValues("""{"sessionOnboarding":"2"}""")

        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, load().error?.code)
    }
}

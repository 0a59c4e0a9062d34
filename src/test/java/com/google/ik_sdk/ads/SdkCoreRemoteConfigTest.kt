/*
 * Checks that the SDK's remote-config fetch, started by IKSdkController, delivers its values both
 * to a registered IKRemoteConfigCallback and to the controller's own getters. The "remote.values"
 * system property names a JSON file the fetch reads; without it the app's defaults arrive instead.
 * startAndAwaitConfig registers the listener and polls until onSuccess fills received, and the
 * @After hook clears the property.
 */
package com.google.ik_sdk.ads

import android.os.Looper
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SdkCoreRemoteConfigTest {
    /**
     * Set by onSuccess; stays null if the fetch fails or does not finish in time.
     */
    private var received: HashMap<String, IKRemoteConfigValue>? = null

    @After
    fun tearDown() {
        System.clearProperty("remote.values")
    }

    private fun startAndAwaitConfig() {
        IKSdkController.setOnRemoteConfigDataListener(object : IKRemoteConfigCallback {
            override fun onSuccess(data: HashMap<String, IKRemoteConfigValue>) {
                received = data
            }

            override fun onFail() {}
        })
        // Up to 200 turns of 10 ms (about 2 s), idling the main looper so callbacks posted there
        // run.
        repeat(200) {
            if (received != null) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun remoteValuesFileReachesTheCallbackAndTheController() {
        val file = File.createTempFile("remote", ".json")
        // Nested configs are JSON strings inside the map, hence the escaped quotes: sdk_data_open
        // gives one admob adapter and prod_data_widget enables mainscr_bottom.
        file.writeText(
            """{"sessionOpenlanguage":"0","sessionOnboarding":"2",""" +
                """"sdk_data_open":"{\"adapters\":[{\"adNetwork\":\"admob\",\"enable\":true,\"label\":\"start\"}]}",""" +
                """"prod_data_widget":"{\"data\":[{\"screenName\":\"mainscr_bottom\",\"enable\":true}]}"}"""
        )
        // Set before the listener is registered, so the fetch awaited below reads this file.
        System.setProperty("remote.values", file.path)

        startAndAwaitConfig()

        assertEquals("0", received?.get("sessionOpenlanguage")?.value)
        assertEquals("0", IKSdkController.getRemoteConfigData()["sessionOpenlanguage"]?.value)
        assertEquals("2", IKSdkController.getRemoteConfigData()["sessionOnboarding"]?.value)
        val manager = IKSdkController.getAdsManager()
        // single() throws unless the parsed open adapter list holds exactly one entry.
        assertEquals("admob", manager?.getOpenData()?.adapters?.single()?.adNetwork)
        assertEquals(true, manager?.fetchWidgetDetail("mainscr_bottom")?.enable)
    }

    @Test
    fun withoutRemoteValuesTheAppDefaultsReachTheCallback() {
        startAndAwaitConfig()

        // Without the file, sessionOpenlanguage arrives as "1" and the defaults include key_test =
        // "test".
        assertEquals("1", received?.get("sessionOpenlanguage")?.value)
        assertEquals("test", IKSdkController.getRemoteConfigData()["key_test"]?.value)
    }
}

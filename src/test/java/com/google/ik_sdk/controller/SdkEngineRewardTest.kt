/*
 * Checks that the rewarded ad preloaded at start, once remoteValues supplies a "max" adapter under
 * "sdk_data_reward", is reported ready by IKSdkController.isRewardAdReadyAsync.
 */
package com.google.ik_sdk.controller

import com.dortalor.android.sdk.IKSdkController
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.adapters
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValues
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkEngineRewardTest {
    @After
    fun tearDown() {
        System.clearProperty("remote.values")
    }

    @Test
    fun rewardedReadinessAnswersFromTheStartUpPreload() {
        remoteValues("""{"sdk_data_reward":"${adapters("max", "max-reward-1")}"}""")

        var ready: Boolean? = null
        // Asks again on every turn, since each answer is a snapshot; waiting stops at the first
        // true answer.
        waitFor { IKSdkController.isRewardAdReadyAsync { ready = it }; ready == true }

        assertEquals(true, ready)
    }
}

/*
 * Shared helpers for the SDK and app-screen tests. remoteValuesAtStart and remoteValues hand JSON
 * maps to the SDK's remote fetch through a temp file named by the "remote.values" system property;
 * remoteValues also clears the SDK's interstitial state and cached config, starts a new fetch and
 * waits for it. waitFor advances the main looper clock, and Load and Show record listener
 * callbacks for assertions.
 */
package com.google.ik_sdk.controller

import android.os.Looper
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.interstitial.InterAdPresenter
import com.google.ik_sdk.manager.AdsManager
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Job
import java.io.File
import java.time.Duration

/** What the SDK and app-screen tests (under the manifest's ApplicationClass) share: remote values, waiting, listeners. */
class SdkEngineTestApp {
    companion object {
        /**
         * Builds one enabled adapter with priority 1 and a single unit; quotes are escaped because
         * the result goes inside another JSON string value, as in adapters("max", "max-inter-1")
         * under "sdk_data_inter".
         */
        fun adapters(network: String, unit: String) =
            """{\"adapters\":[{\"adNetwork\":\"$network\",\"enable\":true,\"label\":\"inapp\",\"priority\":1,\"adData\":[{\"adUnitId\":\"$unit\",\"adPriority\":1}]}]}"""

        /** Puts these remote values (JSON map, or none) in the file each fetch reads; set before the app starts, its own fetch takes them. */
        fun remoteValuesAtStart(json: String?) {
            // null removes the property; otherwise each call writes a new temp file and stores its
            // path.
            if (json == null) System.clearProperty("remote.values")
            else System.setProperty("remote.values", File.createTempFile("remote", ".json").apply { writeText(json) }.path)
        }

        /** True once a fetch has ended and the SDK has done with its values: ad config loaded, callback run. */
        private fun remoteDone() = RemoteConfigHolder.isRemoteReady &&
            RemoteConfigHolder.mainScope.coroutineContext[Job]!!.children.none { it.isActive }

        /** Gives the SDK these remote values (JSON map) and waits until the SDK has done with them. */
        fun remoteValues(json: String) {
            waitFor(done = ::remoteDone) // the start's own fetch ends first
            // Clears the inter config, presenter state, last-show times and both loaders' ad
            // queues, so ads or data from earlier values cannot answer the next load.
            AdsManager.getInstance()?.interConfig = null
            InterAdPresenter.sdkData = null
            InterAdPresenter.isShowing = false
            IKSdkController.lastShowTimes.clear()
            listOfNotNull(InterAdPresenter.getAdMobController(), InterAdPresenter.maxAdLoader.value).forEach { it.adQueue.clear() }
            remoteValuesAtStart(json)
            // Emptying the cache and clearing isRemoteReady keeps remoteDone false until the new
            // fetch completes.
            RemoteConfigHolder.remoteConfigCache.clear()
            RemoteConfigHolder.isRemoteReady = false
            // Launched in mainScope so remoteDone's child-job check covers this fetch.
            CoroutineLauncher.launch(RemoteConfigHolder.mainScope) { RemoteConfigHolder.fetchRemoteConfig() }
            waitFor(done = ::remoteDone)
        }

        /** Runs the main looper, moving its clock on by [step] each turn, until [done] or 200 turns. */
        fun waitFor(step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
            // 200 turns; the default 100 ms step gives 20 s of looper time, and it returns
            // silently if done never holds.
            repeat(200) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(step)
                // A short real sleep lets background threads progress between turns.
                Thread.sleep(5)
            }
        }
    }

    /**
     * result becomes "loaded" or "failed" and stays null while the load is pending; error is kept
     * only on failure.
     */
    class Load : IKLoadAdListener {
        var result: String? = null
        var error: IKAdError? = null
        override fun onAdLoaded() { result = "loaded" }
        override fun onAdLoadFail(error: IKAdError) { result = "failed"; this.error = error }
    }

    /**
     * Records show callbacks in the order they arrive.
     */
    class Show : IKShowAdListener {
        val events = ArrayList<String>()
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsShowTimeout() { events += "timeout" }
        override fun onAdsDismiss() { events += "dismiss" }
        override fun onAdsShowFail(error: IKAdError) { events += "fail" }
    }
}

/*
 * A singleton controller for rewarded ads, built on BaseAdController. It lazily builds loaders for
 * AdMob, Ad Manager, the SDK's own AdShowState and, when the MAX SDK is present, MAX.
 * loadPrimaryAd polls for the config. It then preloads only when ads are allowed, none is ready
 * yet and reward preloading is enabled. Retries go through the same path.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.google.ik_sdk.adshow.AdShowState
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.widget.FeatureFlags
import kotlinx.coroutines.delay

/**
 * The rewarded ad controller: loads rewarded ads through the per-network loaders from the
 * "sdk_data_reward" config; [isRewardReady] tells whether one is loaded.
 */
internal object RewardController : BaseAdController() {
    /**
     * Volatile so that a write on one thread is seen by readers on others, such as
     * SdkStateHolder.isAdReady.
     */
    @Volatile
    var isShowing = false

    private val adMobLoader = lazy { RewardAdMobLoader() }
    private val adManagerLoader = lazy { RewardAdManagerLoader() }
    private val maxLoader = lazy { if (FeatureFlags.isMaxEnabled()) RewardMaxLoader() else null }
    private val ikLoader = lazy { AdShowState("reward") }

    /**
     * The list runs AdMob, Ad Manager, MAX, then the SDK's own loader; a null MAX loader is
     * dropped.
     */
    private fun loaders(): List<IkAdLoader> =
        listOfNotNull(adMobLoader.value, adManagerLoader.value, maxLoader.value, ikLoader.value)

    val isRewardReady get() = loaders().any { it.readyPriority() != null }

    fun loadSdkData() {
        // baseConfig is overwritten on every call, so each polling pass rereads the latest remote
        // value.
        baseConfig = SDKDataHolder.getObjectSdk(
            RemoteConfigHolder.lazyFirebaseConfig?.getString("sdk_data_reward"), IKSdkRewardDto::class.java
        )
    }

    override fun createIkAd(): IkAdLoader? = ikLoader.value
    override fun createAdMobAd(): IkAdLoader? = adMobLoader.value
    override fun createMaxAd(): IkAdLoader? = maxLoader.value
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = adManagerLoader.value

    /**
     * Preloads a rewarded ad for later shows unless one is loaded already.
     */
    override suspend fun loadPrimaryAd() {
        // At start the config may still be on its way with the first remote fetch: wait a while.
        for (i in 0 until 10) {
            // The loop makes at most ten attempts and pauses 500 ms after each miss, so it waits
            // up to 5 s. The preload check below runs whether or not the config arrived.
            loadSdkData()
            if (baseConfig != null) break
            delay(500)
        }
        // The preload uses the placement inapp, and PreloadLog only logs its outcome.
        if (PremiumChecker.canLoadAds() && !isRewardReady && IKSdkOptions.enablePreloadReward) loadAd("inapp", PreloadLog)
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()

    private object PreloadLog : AdLoadResultListener {
        override fun onAdLoaded() = AdLog.logDebugWithCaller("RewardController_") { "preload onAdLoaded" }
        override fun onAdLoadFail(error: IKAdError) = AdLog.logDebugWithCaller("RewardController_") { "preload onAdLoadFail $error" }
    }
}

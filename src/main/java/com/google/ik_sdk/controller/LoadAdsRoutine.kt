/*
 * Runs one ad-load request for a screen as a suspending step. It stops early with a logged failure
 * when the premium check, the application context or the adapter config rules it out, and
 * otherwise loads the primary ad. On IO it looks up the screen's adapters, registers each one, and
 * hands them to sequential or parallel loading chosen by the config's load mode. Every early exit
 * reports exactly one onAdLoadFail before returning.
 */
package com.google.ik_sdk.controller

import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.connect.AdapterRegistry
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.config.LoadModeFactory
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine body of loadAd: checks premium/context, then loads ads. */
internal class LoadAdsRoutine(
    private val listener: AdLoadResultListener,
    private val adManager: BaseAdController,
    private val screenId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!PremiumChecker.isPremium()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            BaseAdController.logMessage(
                StringBuilder().append("loadAd_ onAdLoadFail_ ").append(IKSdkErrorCode.USER_PREMIUM).toString()
            )
            return
        }

        val app = IKBaseApplication.instance
        if (app?.applicationContext == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            BaseAdController.logMessage(
                StringBuilder().append("loadAd_ onAdLoadFail_ ").append(IKSdkErrorCode.CONTEXT_NOT_VALID).toString()
            )
            return
        }

        // The primary ad is requested before the adapter check, so it loads even when this request
        // later fails with NO_SCREEN_ID_AD.
        adManager.loadPrimaryAd()

        // A null config, a null adapter list and an empty list all count as no adapters.
        val hasAnyAdapters = adManager.getBaseConfig()?.adapters?.let { it.isNotEmpty() } ?: false
        if (!hasAnyAdapters) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            BaseAdController.logMessage(
                StringBuilder().append("loadAd_ onAdLoadFail_ ").append(IKSdkErrorCode.NO_SCREEN_ID_AD).toString()
            )
            return
        }

        withContext(Dispatchers.IO) {
            val adapters = adManager.findAdapters(screenId)

            if (adapters.isNullOrEmpty()) {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                BaseAdController.logMessage(
                    StringBuilder().append("loadAd_ onAdLoadFail_ ").append(IKSdkErrorCode.NO_SCREEN_ID_AD).toString()
                )
                // Leaves only the withContext block, but nothing follows it, so invoke ends too.
                return@withContext
            }

            adapters.forEach { AdapterRegistry.register(it) }

            val loadMode = adManager.getBaseConfig()?.loadMode
            // Only the mode LoadModeFactory maps from 2 loads sequentially; any other value, null
            // included, takes the parallel path.
            if (loadMode == LoadModeFactory.fromValue(2)) {
                BaseAdController.logMessage("loadAd_ startLoadAdsSequentially")
                BaseAdController.startLoadAdsSequentially(adManager, scope, adapters, listener)
            } else {
                BaseAdController.logMessage("loadAd_ loadAdParallel")
                // A missing config or maxQueue passes 0 as the queue size.
                val maxQueueSize = adManager.getBaseConfig()?.maxQueue ?: 0
                BaseAdController.loadAdsParallel(adManager, scope, maxQueueSize, adapters, listener)
            }
        }
    }
}

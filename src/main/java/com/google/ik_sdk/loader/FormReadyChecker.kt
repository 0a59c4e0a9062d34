/*
 * The native config is read once from AdsManager, and the loaders are AdMob plus Max when the
 * feature flag allows it. isAdReady waits for the config, then asks each loader. showAd runs in
 * the controller scope: it loads for the screen only when nothing is ready, waits on a deferred
 * for that outcome, then shows through the first ready loader. showJob ties "showing" to that
 * coroutine being active.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.nativead.NativeAdBase
import com.google.ik_sdk.nativead.NativeAdMobLoader
import com.google.ik_sdk.nativead.NativeMaxLoader
import com.google.ik_sdk.widget.FeatureFlags
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The native ad controller: loads (and preloads) native ads for a screen and shows a loaded one
 * bound into the app's layout. A preloaded ad is shown without a new load.
 */
internal object FormReadyChecker : BaseAdController() {

    val instance get() = this

    /** Scope of the app's preloads, apart from the shows. */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val adMobLazy = lazy { NativeAdMobLoader() }
    /**
     * Null when the flag reports Max unavailable; loaders() then holds only AdMob.
     */
    private val maxLazy = lazy { if (FeatureFlags.isMaxAvailable()) NativeMaxLoader() else null }

    /**
     * Each showAd replaces this job, so getIsShowingAd follows only the latest show.
     */
    private var showJob: Job? = null

    private fun loaders(): List<NativeAdBase> = listOfNotNull(adMobLazy.value, maxLazy.value)

    fun getIsShowingAd(ignore: Boolean) = showJob?.isActive == true

    suspend fun isAdReady(ignoreShowing: Boolean): Boolean {
        awaitConfig()
        // For example, while a show runs and ignoreShowing is false, the result is false even when
        // an ad is loaded.
        return (ignoreShowing || !getIsShowingAd(false)) && loaders().any { it.isAdReady() }
    }

    /**
     * Reads the native config once; later loads reuse it.
     */
    suspend fun awaitConfig() {
        // Fills only while the field is null; a missing manager leaves it null, so the next call
        // tries again.
        if (baseConfig == null) baseConfig = AdsManager.getInstance()?.nativeConfig
    }

    /**
     * Shows a native ad for [screen] bound into [layout] in [widget]: a loaded one at once, else
     * one loaded now for the screen.
     */
    fun showAd(screen: String, layout: IkmWidgetAdLayout, widget: IKWidgetAdViewCore, listener: WidgetAdShowListener) {
        showJob = CoroutineLauncher.launch(scope) {
            // Passes true so the show in progress, which is this coroutine, does not count against
            // readiness.
            val loadError = if (isAdReady(true)) null else {
                // Either listener callback completes the deferred, and await suspends until one
                // does; only the first completion counts.
                val outcome = CompletableDeferred<IKAdError?>()
                loadAd(screen, object : AdLoadResultListener {
                    override fun onAdLoaded() {
                        outcome.complete(null)
                    }

                    override fun onAdLoadFail(error: IKAdError) {
                        outcome.complete(error)
                    }
                })
                outcome.await()
            }
            // Checked again even after a failed load; the first ready loader wins, AdMob before
            // Max.
            val ready = loaders().firstOrNull { it.isAdReady() }
            if (ready == null) {
                // Uses the load error if there was one; otherwise NO_AD_FROM_SDK, for example when
                // the load succeeded but no loader is ready.
                listener.onAdShowFail(loadError ?: IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
            } else {
                ready.showAd(layout, widget, listener)
            }
        }
    }

    /**
     * Only the AdMob and Max loaders are handed to the base controller; the other networks give
     * null.
     */
    override fun createIkAd(): IkAdLoader? = null
    override fun createAdMobAd(): IkAdLoader? = adMobLazy.value
    override fun createMaxAd(): IkAdLoader? = maxLazy.value
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = null

    override suspend fun loadPrimaryAd() {
        // Preloads only when no native ad is loaded, whether or not a show runs, through
        // loadBackupAd with the controller scope and no listener.
        if (!isAdReady(true)) loadBackupAd(scope, null)
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()
}

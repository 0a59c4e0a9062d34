/*
 * Holds the banner state shared by every screen: a lazily built loader per network, the Job of the
 * last show and the loader that last showed. showAd launches one coroutine that reads the config,
 * loads for the screen only when no loader holds an ad, and then tries the ready loaders one at a
 * time until one reports shown. handleShowFail starts the backup path in a new coroutine, which
 * then becomes the tracked show job.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.ads.BackupBannerAdCoroutine
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.controller.BannerPreloadCallback
import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * The banner controller: loads banners for a screen through the per-network banner loaders and
 * shows them in a widget; when no network shows one, the backup banner is tried before the
 * failure is reported.
 */
internal object BannerController : BaseAdController() {

    val instance get() = this

    /** Scope of the app's preloads, apart from the shows. */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val adMobLazy = lazy(AdLoaderProvider)
    private val adManagerLazy = lazy(LoaderFactory)
    private val maxLazy = lazy(FeatureProviderFactory)
    private val ikLazy = lazy(BannerHandlerProvider)

    /**
     * as? yields null when a factory builds something other than an AdLoader, and listOfNotNull in
     * loaders() then leaves that network out.
     */
    fun adMobLoader() = adMobLazy.value as? AdLoader
    fun adManagerLoader() = adManagerLazy.value as? AdLoader
    fun ikLoader() = ikLazy.value as? AdLoader
    fun maxLoader() = maxLazy.value as? AdLoader

    /** The loader whose banner was shown last. */
    var loader: AdLoader? = null

    /**
     * Replaced by each launch in showAd and handleShowFail; the earlier job is not cancelled, only
     * forgotten.
     */
    private var showJob: Job? = null

    fun updateShowJob(job: Job?) {
        showJob = job
    }

    /**
     * Showing means the last launched show coroutine is still active, and it is false before any
     * show; the argument does not change the answer.
     */
    fun getIsShowingAd(ignore: Boolean) = showJob?.isActive == true

    suspend fun fetchAdapter(): IKAdapterDto? = BackupBannerAdCoroutine() as? IKAdapterDto

    private fun loaders() = listOfNotNull(adMobLoader(), adManagerLoader(), ikLoader(), maxLoader())

    /**
     * Ready means at least one queue entry still holds a loaded ad; AdLoader.showAd clears that
     * entry, so a banner that has been shown no longer counts.
     */
    private fun readyLoaders() = loaders().filter { loader -> loader.adQueue.any { it.loadedAd != null } }

    suspend fun isAdReady(ignoreShowing: Boolean): Boolean {
        awaitConfig()
        // For example, with a show coroutine still active and one banner loaded, isAdReady(false)
        // is false and isAdReady(true) is true.
        return (ignoreShowing || !getIsShowingAd(false)) && readyLoaders().isNotEmpty()
    }

    /**
     * Reads the banner config once; later loads reuse it.
     */
    suspend fun awaitConfig() {
        // When AdsManager has no instance yet, baseConfig stays null and the next call tries
        // again.
        if (baseConfig == null) baseConfig = AdsManager.getInstance()?.bannerConfig
    }

    /**
     * Shows a banner for [screen] in [widget]: one already loaded, else one loaded now for the
     * screen.
     */
    fun showAd(context: Context, screen: String, widget: IKWidgetAdViewCore, listener: WidgetAdShowListener?) {
        val eventListener = BannerEventListener(listener)
        // The launched Job becomes showJob at once, so getIsShowingAd is true from the launch
        // until this coroutine ends, load time included.
        updateShowJob(CoroutineLauncher.launch(scope) {
            awaitConfig()
            val detail = AdsManager.getInstance()?.fetchWidgetDetail(screen)
            val adListener = BannerAdListener(listener, coroutineContext.job, screen, detail, widget, eventListener)
            if (readyLoaders().isEmpty()) {
                // The load blocks its thread until every network has answered.
                withContext(Dispatchers.IO) {
                    LoadBannerCoroutine(screen, BannerPreloadCallback(null), context).run(scope)
                }
            }
            // Loaders are tried in adMob, adManager, ik, max order, and each attempt's outcome is
            // awaited first, so a later loader is tried only after an earlier one reported not
            // shown.
            for (ready in readyLoaders()) {
                val shown = CompletableDeferred<Boolean>()
                ready.showAd(scope, screen, widget, eventListener, ShowAdListener(shown, ShowCallbackForwarder(adListener)))
                if (shown.await()) {
                    loader = ready
                    // Returning from the launch skips the NO_AD_FROM_SERVER report below, and
                    // loader records which network filled the widget.
                    return@launch
                }
            }
            // Reached when no loader was ready even after the load, or when every ready loader
            // failed to show.
            adListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        })
    }

    /**
     * After a failed show the backup banner is loaded and shown; its outcome goes to [listener].
     */
    fun handleShowFail(
        placement: String?,
        widgetDetail: IKSdkProdWidgetDetailDto?,
        adView: IKWidgetAdViewCore?,
        error: IKAdError,
        listener: WidgetAdShowListener?,
        showCallback: BannerEventListener?,
    ) {
        // Without a placement, a view or a show callback the backup cannot run, so the original
        // error goes straight to the listener.
        if (placement == null || adView == null || showCallback == null) {
            listener?.onAdShowFail(error)
            return
        }
        // This replaces showJob, so getIsShowingAd follows the backup show from here on.
        updateShowJob(CoroutineLauncher.launch(scope) {
            showBanner(listener, error, adView.context, placement, adView, showCallback)
        })
    }

    override fun createIkAd(): IkAdLoader? = ikLoader()
    override fun createAdMobAd(): IkAdLoader? = adMobLoader()
    override fun createMaxAd(): IkAdLoader? = maxLoader()
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = adManagerLoader()

    override suspend fun loadPrimaryAd() {
        // Loads the backup only when no loader holds a banner, whether or not one is showing.
        if (!isAdReady(true)) loadBackupAd(scope, null)
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()
}

/*
 * Mirrors BannerController's config reading and loading for inline banners. Its baseConfig comes
 * from bannerInlineConfig, its loaders come from the same factories, and no IK loader is made. It
 * keeps no show job, so readiness never depends on whether a banner is showing.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The inline banner ("BnB") controller: its own config and loaders of the banner networks.
 */
internal object BannerInlineController : BaseAdController() {

    val instance get() = this
    val controller get() = this

    /** Scope of the app's preloads, apart from the shows. */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val adMobLazy = lazy(AdLoaderProvider)
    private val adManagerLazy = lazy(LoaderFactory)
    private val maxLazy = lazy(FeatureProviderFactory)

    /**
     * Each of these holders calls its own factory once, on first read, independently of
     * BannerController's holders.
     */
    fun adMobLoader() = adMobLazy.value as? AdLoader
    fun adManagerLoader() = adManagerLazy.value as? AdLoader
    fun maxLoader() = maxLazy.value as? AdLoader

    private fun loaders() = listOfNotNull(adMobLoader(), adManagerLoader(), maxLoader())

    suspend fun isAdReady(ignoreShowing: Boolean): Boolean {
        awaitConfig()
        // The answer is the same for true and false, because no show state is kept here; it is
        // true when any loader reports isAdReady.
        return loaders().any { it.isAdReady() }
    }

    /**
     * Reads the inline banner config once; later loads reuse it.
     */
    suspend fun awaitConfig() {
        // When AdsManager has no instance, baseConfig stays null and a later call retries.
        if (baseConfig == null) baseConfig = AdsManager.getInstance()?.bannerInlineConfig
    }

    override fun createIkAd(): IkAdLoader? = null
    override fun createAdMobAd(): IkAdLoader? = adMobLoader()
    override fun createMaxAd(): IkAdLoader? = maxLoader()
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = adManagerLoader()

    override suspend fun loadPrimaryAd() {
        // A load starts only when no inline loader is ready.
        if (!isAdReady(true)) loadBackupAd(scope, null)
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()
}

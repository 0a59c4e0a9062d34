/*
 * A singleton controller for full-screen native ads, built on BaseAdController. It supplies only
 * an AdMob loader and, when the MAX SDK is present, a MAX loader, each created on first use.
 * Callers run awaitConfig before loadAd so that baseConfig comes from AdsManager. loadPrimaryAd,
 * and retries through it, start a backup load only while no loader is ready.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.widget.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The full-screen native controller: its own config and native loaders.
 */
internal object NativeFullScreenController : BaseAdController() {

    val instance get() = this

    /** Scope of the app's preloads, apart from the shows. */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val adMobLazy = lazy { NativeAdMobLoader() }
    /**
     * This evaluates to null when the MAX classes are absent, and listOfNotNull in isAdReady then
     * drops it.
     */
    private val maxLazy = lazy { if (FeatureFlags.isMaxAvailable()) NativeMaxLoader() else null }

    suspend fun isAdReady(): Boolean = listOfNotNull(adMobLazy.value, maxLazy.value).any { it.isAdReady() }

    /**
     * Reads the full-screen native config once; later loads reuse it.
     */
    suspend fun awaitConfig() {
        // If AdsManager has no instance yet, baseConfig stays null and the next call tries again.
        if (baseConfig == null) baseConfig = AdsManager.getInstance()?.nativeFullScreenConfig
    }

    override fun createIkAd(): IkAdLoader? = null
    override fun createAdMobAd(): IkAdLoader? = adMobLazy.value
    override fun createMaxAd(): IkAdLoader? = maxLazy.value
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = null

    override suspend fun loadPrimaryAd() {
        if (!isAdReady()) loadBackupAd(scope, null)
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()
}

/*
 * Holds the shared interstitial state: whether an ad shows, whether a load runs, the config read
 * from AdsManager and one lazily built loader per network. Loads go from loadScreenAd or
 * loadFirstAds into the base controller. show picks the best ready loader on the main dispatcher
 * and either presents at once or parks the present step until the loading host calls showInHost.
 * Close and error reports clear isShowing and finish the host before tracking.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.ik_sdk.adshow.AdShowState
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import com.google.ik_sdk.tracking.SdkEventTracker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The interstitial controller: loads through the per-network loaders, shows the best loaded ad
 * (highest ad priority, then show priority) and reports what the ad does.
 */
internal object InterAdPresenter : BaseAdController() {

    /**
     * Volatile, so a write from show or the reports is seen at once by readiness checks running on
     * other threads.
     */
    @Volatile
    var isShowing = false
    /** Set, it runs the base controller's preload / retry of the next interstitial. */
    var isPreloadEnabled = false
        /**
         * The JVM name keeps this setter apart from the base controller's setPreloadEnabled, which
         * it calls to pass the value on.
         */
        @JvmName("updatePreloadEnabled") set(value) {
            field = value
            setPreloadEnabled(value)
        }
    var isRetryEnabled = false
        /**
         * Renamed for the same reason; it stores the value and passes it to the base controller's
         * setRetryEnabled.
         */
        @JvmName("updateRetryEnabled") set(value) {
            field = value
            setRetryEnabled(value)
        }

    /**
     * Set true when a load starts and changed only through setLoadingAd; while it is true,
     * loadPrimaryAd starts no preload.
     */
    @Volatile
    private var isLoadingAd = false

    /** The interstitial network config, as the config loaders stored it. */
    var sdkData: IKSdkBaseDto? = null

    /**
     * Each network loader is created on its first use by the factory given to lazy, and then
     * reused.
     */
    private val adMobLoader = lazy(AdMobFactory)
    private val adManagerLoader = lazy(AdManagerFactory)
    val maxAdLoader = lazy(MaxFactory)
    val fairBidAdLoader = lazy(FairBidFactory)
    private val ikAdLoader = lazy { AdShowState("inter") }

    /** The show waiting for its loading host to open, and that host. */
    private var pendingShow: ((Activity) -> Unit)? = null
    /**
     * Held weakly, so a finished host activity is not kept alive by this object.
     */
    private var host: WeakReference<IkmInterAdActivity>? = null

    fun getAdMobController(): IkAdLoader = adMobLoader.value
    fun getAdManagerController(): IkAdLoader = adManagerLoader.value
    fun getIkAdLoader(): IkAdLoader? = ikAdLoader.value

    /**
     * Calling this creates every lazy loader; listOfNotNull drops a null house loader.
     */
    private fun loaders(): List<IkAdLoader> = listOfNotNull(
        getAdMobController(), getAdManagerController(), maxAdLoader.value, fairBidAdLoader.value, getIkAdLoader()
    )

    /** True while some network holds a loaded interstitial. */
    val isOpenAds get() = loaders().any { it.readyPriority() != null }

    fun setLoadingAd(loading: Boolean) {
        isLoadingAd = loading
    }

    /**
     * When there is no manager, both sdkData and baseConfig become null.
     */
    fun loadSdkData() {
        sdkData = AdsManager.getInstance()?.interConfig
        baseConfig = sdkData
    }

    /**
     * Loads for [screen] while ads are allowed and the config names interstitial networks; without
     * them the load fails with NO_DATA_TO_LOAD_AD.
     */
    fun loadScreenAd(screen: String, listener: AdLoadResultListener) {
        // Runs in the controller scope, so loadScreenAd returns before any loading happens.
        CoroutineLauncher.launch(scope) {
            // When canLoadAds is false, the load fails with USER_PREMIUM before the config is
            // read.
            if (!PremiumChecker.canLoadAds()) return@launch listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            loadSdkData()
            if (sdkData?.adapters.isNullOrEmpty()) return@launch listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            // Marked as loading before the base load starts, so loadPrimaryAd does not begin a
            // second preload meanwhile.
            setLoadingAd(true)
            loadAd(screen, InterstitialLoadCallbackWrapper(listener))
        }
    }

    /**
     * The splash's first interstitial: today's, "nfx" or "start" adapters, all at once.
     */
    fun loadFirstAds(listener: AdLoadResultListener, allDataAdapter: List<IKSdkDataOpLocalDto>?) {
        // Set before launching, so the flag holds even before the coroutine starts.
        setLoadingAd(true)
        CoroutineLauncher.launch(scope) {
            interstitialLoadCoroutine(InterstitialLoadCallbackWrapper(listener), allDataAdapter)
        }
    }

    /**
     * Shows the best loaded interstitial on [activity], or first opens the loading host and shows
     * it there when [showLoading] is set.
     */
    fun show(activity: Activity, screen: String, showLoading: Boolean, placementExist: Boolean, listener: AdShowListener) {
        // Runs on the main dispatcher because it may start an activity and show the ad.
        CoroutineLauncher.launch(scope, Dispatchers.Main) {
            // Suspends in the listener's awaitAdShow first, so the loader is picked only after
            // that returns.
            listener.awaitAdShow()
            val loader = bestLoader()
            if (loader == null) {
                AdLog.logDebugWithCaller("InterController_", ShowAdFailedLog)
                listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                return@launch
            }
            // Set before presenting; reportAdClose and reportAdError clear it.
            isShowing = true
            val jobRef = Ref.ObjectRef<Job?>()
            // Captures the chosen loader and screen, so presenting can run now or later on the
            // host activity.
            val present = { target: Activity ->
                loader.showAd(InterAdShowCallback(jobRef, listener, true, false, target), screen, target)
            }
            if (showLoading) {
                // A second show before the host comes up replaces the parked present step.
                pendingShow = present
                activity.startActivity(Intent(activity, IkmInterAdActivity::class.java))
            } else {
                present(activity)
            }
        }
    }

    /**
     * Example: AdMob has ad priority 2 and show priority 1, Max has 2 and 3, and FairBid has 1;
     * the top ad priority is 2, and Max wins on show priority.
     */
    private fun bestLoader(): IkAdLoader? {
        val ready = loaders().mapNotNull { loader ->
            loader.readyPriority()?.let { loader to SDKAdPriorityDto(loader.getNetworkName(), it) }
        }
        // maxOfOrNull gives null when nothing is ready, which returns null; the casts require the
        // selectors to return Int.
        val top = ready.maxOfOrNull { AdPrioritySelector(it.second) as Int } ?: return null
        return ready.filter { AdPrioritySelector(it.second) == top }
            .maxByOrNull { ShowPrioritySelector(it.second) as Int }?.first
    }

    /** Called by the loading host once it is up: shows the waiting ad on it. */
    fun showInHost(activity: IkmInterAdActivity) {
        host = WeakReference(activity)
        // With no parked show, the host is told to finish at once.
        val show = pendingShow ?: return activity.onAdFinished()
        // Cleared before running, so the same present step can never run twice.
        pendingShow = null
        show(activity)
    }

    private fun closeHost() {
        // Finishes the host if it is still alive, then forgets it; when there is no host, nothing
        // happens.
        host?.get()?.onAdFinished()
        host = null
    }

    fun reportAdLoad(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        SdkEventTracker.trackAdAction("inter", "loaded", screen, "ad_network" to adNetworkName, "ad_custom_id" to adUUID)
    }

    fun reportAdRewardIndex(adNetworkName: String, screen: String, scriptName: String, value: Int, adUUID: String) {
        // Tracked as a "showed" action; only the network and ad id go with it.
        SdkEventTracker.trackAdAction("inter", "showed", screen, "ad_network" to adNetworkName, "ad_custom_id" to adUUID)
    }

    fun reportAdClick(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        SdkEventTracker.trackAdAction("inter", "clicked", screen, "ad_network" to adNetworkName, "ad_custom_id" to adUUID)
    }

    fun reportAdClose(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // Clears the showing flag and finishes the host before the close is tracked.
        isShowing = false
        closeHost()
        SdkEventTracker.trackAdAction("inter", "closed", screen, "ad_network" to adNetworkName, "ad_custom_id" to adUUID)
    }

    fun reportAdError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        isShowing = false
        closeHost()
        // The tracked event carries the error's code and message.
        SdkEventTracker.trackAdAction("inter", "show_failed", screen, "ad_network" to adNetworkName,
            "error_code" to error.code.toString(), "message" to error.message)
    }

    /** Tells the user the ad could not be shown; the listener hears of it once the dialog is gone. */
    fun showAdFailDialog(activity: Activity, error: IKAdError, callback: AdShowListener?) {
        // A finishing activity gets no dialog, and the callback hears of the failure at once; with
        // a null callback nothing happens.
        if (activity.isFinishing) return callback?.onAdShowFail(error) ?: Unit
        // OK only dismisses the dialog; any dismissal, the back key included, then runs the
        // failure callback.
        AlertDialog.Builder(activity)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { callback?.onAdShowFail(error) }
            .show()
    }

    /**
     * The base controller's factory hooks return the same lazy instances, so loads and readiness
     * see one loader per network.
     */
    override fun createIkAd(): IkAdLoader? = getIkAdLoader()
    override fun createAdMobAd(): IkAdLoader? = getAdMobController()
    override fun createMaxAd(): IkAdLoader? = maxAdLoader.value
    override fun createFairBidAd(): IkAdLoader? = fairBidAdLoader.value
    override fun createAdManagerAd(): IkAdLoader? = getAdManagerController()

    override suspend fun loadPrimaryAd() {
        // Preloads only when no interstitial is loaded and no load is running, for the screen
        // "inapp", with a listener that only logs.
        if (!isOpenAds && !isLoadingAd) loadScreenAd("inapp", PreloadAdCallback())
    }

    /**
     * A retry is the same guarded preload.
     */
    override suspend fun loadRetryAd() = loadPrimaryAd()
}

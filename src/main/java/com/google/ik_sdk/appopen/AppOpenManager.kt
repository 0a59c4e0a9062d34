/*
 * Keeps the app-wide app open state in one object: the isShowing and isLoading flags, a lazily
 * built loader per network, and the open config in baseConfig. Loading goes through load, which is
 * gated by isLoading and runs AppOpenLoadTaskImpl on the controller's scope. Readiness is not
 * stored but worked out on demand by asking each network's loader for a ready priority. Resume
 * shows are driven by the lifecycle callbacks registered in attach: when the started-activity set
 * refills after the app went to the background, showResumeAd opens a host activity, and the host's
 * showInHost then runs AppOpenAdFlow.
 */
package com.google.ik_sdk.appopen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.ik_sdk.ads.AppOpenShowListener
import com.google.ik_sdk.callback.AdLoadResultListener
import com.google.ik_sdk.callback.AdShowListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.LoadingAdsLog
import com.google.ik_sdk.connect.StartShowingLog
import com.google.ik_sdk.controller.AppOpenLoadCallback
import com.google.ik_sdk.controller.BaseAdController
import com.google.ik_sdk.controller.IkAdLoader
import com.google.ik_sdk.manager.AdsManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * The app open ad controller: loads through the per-network open loaders, shows through
 * AppOpenAdFlow, and shows a loaded ad when the app comes back from the background on an activity
 * registered for resume ads.
 */
internal object AppOpenManager : BaseAdController(), Application.ActivityLifecycleCallbacks {

    val instance get() = this
    val controller get() = this

    @Volatile
    var isShowing = false

    /** True while some network holds a loaded app open ad. */
    val isOpenAds get() = AdNetwork.values().any { loaderOf(it)?.readyPriority() != null }

    /**
     * Only setLoading clears it, so the load path has to call setLoading(false) when it is done;
     * until then every load call returns at once.
     */
    @Volatile
    private var isLoading = false
    /**
     * Handed out only through mutex(), so every holder locks the same instance.
     */
    private val showMutex = Mutex()

    /**
     * lazy with a factory object builds each loader on its first value access; lazy's default
     * synchronized mode builds it once even when it is first read from several threads, and later
     * reads return that instance.
     */
    private val admobLoaderLazy = lazy(AppOpenFactory)
    private val adManagerLoaderLazy = lazy(SdkAdFactory)
    val ikLoaderLazy = lazy(AdUnitFactory)
    val maxLoaderLazy = lazy(MaxAdFactory)

    fun admobLoader() = admobLoaderLazy.value
    fun adManagerLoader() = adManagerLoaderLazy.value
    val adMobController get() = admobLoader()
    val adManagerController get() = adManagerLoader()
    /**
     * These two return the Lazy holder itself, not the loader, so reading them does not build the
     * loader.
     */
    val ikController get() = ikLoaderLazy
    val maxController get() = maxLoaderLazy

    val _baseDto: IKSdkBaseDto? get() = baseConfig

    fun mutex() = showMutex

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Returns isShowing whatever the argument is.
     */
    fun getIsShowingAd(ignore: Boolean) = isShowing

    /**
     * Takes the latest open config before a load, so a remote update applies to the next load.
     */
    suspend fun _awaitReady() {
        // When AdsManager has no instance or no open data, baseConfig keeps its previous value.
        AdsManager.getInstance()?.getOpenData()?.let { baseConfig = it }
    }

    fun load(screen: String, callback: AdLoadResultListener) {
        // A call made while isLoading is true is dropped, not queued, and its callback never hears
        // back.
        if (isLoading) return
        // The flag is set before the launch, so a second call made before the coroutine starts is
        // dropped too.
        setLoading(true)
        CoroutineLauncher.launch(scope) {
            AppOpenLoadTaskImpl(LoadCallbackWrapper(callback), null).loadFirstAd()
        }
    }

    /**
     * With ignoreShowing true, as loadPrimaryAd passes, only isOpenAds counts. For example, with
     * isShowing true and one ad loaded, isAdReady(false) is false and isAdReady(true) is true.
     */
    suspend fun isAdReady(ignoreShowing: Boolean): Boolean =
        (ignoreShowing || !isShowing) && isOpenAds

    /**
     * Adds the network's best loaded ad to the candidates AppOpenAdFlow picks from.
     */
    fun loadForNetwork(priorities: ArrayList<SDKAdPriorityDto>, network: AdNetwork, maxQueue: Int) {
        // A network with no loader or no loaded ad adds nothing; for example, if only AD_IK has a
        // ready ad, only its entry, made of network.value and that priority, is added.
        val priority = loaderOf(network)?.readyPriority() ?: return
        priorities.add(SDKAdPriorityDto(network.value, priority))
    }

    /**
     * The when is used as an expression, so it must cover every AdNetwork constant; a new constant
     * will not compile until it is mapped here.
     */
    private fun loaderOf(network: AdNetwork): IkAdLoader? = when (network) {
        AdNetwork.AD_MOB -> createAdMobAd()
        AdNetwork.AD_MANAGER -> createAdManagerAd()
        AdNetwork.AD_IK -> createIkAd()
        AdNetwork.AD_MAX -> createMaxAd()
        AdNetwork.AD_FAIR_BID -> createFairBidAd()
    }

    /**
     * isShowing is cleared before the listener hears of the failure, so a listener that checks
     * isAdReady(false) already sees no ad on screen.
     */
    suspend fun handleShowFailed(manager: AppOpenManager, activity: Activity, error: IKAdError, listener: AdShowListener) {
        manager.isShowing = false
        listener.onAdShowFail(error)
    }

    override fun createIkAd(): IkAdLoader? = ikLoaderLazy.value
    override fun createAdMobAd(): IkAdLoader? = admobLoader()
    override fun createMaxAd(): IkAdLoader? = maxLoaderLazy.value
    /**
     * With no loader for AD_FAIR_BID, that network never counts toward isOpenAds or
     * loadForNetwork.
     */
    override fun createFairBidAd(): IkAdLoader? = null
    override fun createAdManagerAd(): IkAdLoader? = adManagerLoader()

    override suspend fun loadPrimaryAd() {
        // Loads only when no network holds a loaded ad, whether or not one is showing; the call
        // still passes through load's isLoading gate.
        if (!isAdReady(true)) load("inapp", AppOpenLoadCallback(null))
    }

    override suspend fun loadRetryAd() = loadPrimaryAd()

    // === Resume ads ===
    private val startedActivities = HashSet<Activity>()
    /**
     * Set when the last started activity stops outside a configuration change, and consumed by the
     * next onActivityStarted, so one return from the background shows at most one resume ad.
     */
    private var wentToBackground = false

    /**
     * Follows the app's activities from the SDK start-up on, to tell when the app comes back from
     * the background; an activity started before this is not counted.
     */
    fun attach(app: Application) {
        // Clearing both lets a later attach start counting afresh.
        startedActivities.clear()
        wentToBackground = false
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The set is empty only between the last stop and the next start. For example, A stops,
        // leaving the set empty and the flag true; B starts, so the flag is cleared, a resume ad
        // is shown over B, and then B is added.
        if (startedActivities.isEmpty() && wentToBackground) {
            wentToBackground = false
            showResumeAd(activity)
        }
        startedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // remove must succeed, so an activity started before attach never sets the flag; a
        // rotation leaves the flag false because the stopping activity is changing configurations.
        if (startedActivities.remove(activity) && startedActivities.isEmpty() && !activity.isChangingConfigurations) {
            wentToBackground = true
        }
    }

    /**
     * Opens the ad host over the activity the app came back on, when resume ads are on, that
     * activity's class was registered for them and an app open ad is loaded.
     */
    private fun showResumeAd(activity: Activity) {
        if (!IKSdkOptions.isEnableShowResumeAds() || !IKSdkOptions.isActivityEnableShowResumeAd(activity.javaClass)) return
        // isOpenAds builds and asks each loader; if nothing is loaded, no host is opened and no
        // callback is told.
        if (isShowing || !isOpenAds) return
        AdLog.logDebugWithCaller("Lf", StartShowingLog)
        val host = if (IKSdkOptions.isEnableShowLoadingResumeAds()) {
            AdLog.logDebugWithCaller("Lf", LoadingAdsLog)
            IkmLoadingAdActivity::class.java
        } else {
            IkmOpenAdActivity::class.java
        }
        activity.startActivity(Intent(activity, host))
    }

    /**
     * Shows the loaded ad from its host and reports to the app's IKAppOpenAdCallback.
     */
    fun showInHost(host: IkmOpenAdActivity) {
        val callback = IKSdkOptions.getAppOpenAdsCallback()
        callback?.onAdLoading()
        val listener = AppOpenShowListener(ResumeAdShowListener(callback, host))
        // One holder is shared by the flow and its AdListener; it starts empty, and the listener's
        // cancel calls do nothing until the flow puts a job in it.
        val jobRef = Ref.ObjectRef<Job?>()
        CoroutineLauncher.launch(scope) {
            // The same listener is the flow's show listener and, wrapped in AdListener, its
            // network event reporter; the candidate list starts empty and is filled by the flow.
            AppOpenAdFlow(arrayListOf(), jobRef, listener, host, "inapp", AdListener(jobRef, listener, host), this@AppOpenManager).run(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * Serves as the app-facing entry point for the ad SDK. It checks whether each ad format is ready,
 * preloads and shows splash, app-open, banner and native ads, runs the consent flow and sends
 * analytics events. Most calls return at once: they wrap the caller's listener in an adapter and
 * hand a task object to CoroutineLauncher on mUiScope or on a format controller's own adScope, and
 * the result arrives later through the listener. Readiness can be read in three ways: through a
 * callback, through a suspend function, or through a deprecated blocking wrapper. The consent and
 * splash flows share mutable Ref holders; each path in this file invokes the held callback and
 * then sets it to null, so any later path in this file finds nothing to call. Most configuration
 * setters keep no state here and pass straight through to IKSdkOptions.
 */
package com.dortalor.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.appopen.AppOpenManager
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.banner.BannerControllerLog
import com.google.ik_sdk.banner.BannerInlineController
import com.google.ik_sdk.banner.BannerPreloadTask
import com.google.ik_sdk.banner.BnbPreloadTask
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.controller.AdEventLog
import com.google.ik_sdk.controller.AppOpenLoadCallback
import com.google.ik_sdk.controller.BannerPreloadCallback
import com.google.ik_sdk.controller.BnbPreloadCallback
import com.google.ik_sdk.splash.CanLoadAdLog
import com.google.ik_sdk.splash.CheckFormUpdateLog
import com.google.ik_sdk.controller.ConsentConfirmedTask
import com.google.ik_sdk.controller.FirstAdShowTask
import com.google.ik_sdk.controller.FullScreenPreloadCallback
import com.google.ik_sdk.controller.NativeLoadCallback
import com.google.ik_sdk.controller.NativePreloadCallback
import com.google.ik_sdk.splash.OnFailLog
import com.google.ik_sdk.controller.RequestResultCallback
import com.google.ik_sdk.controller.ScreenNameCheckTask
import com.google.ik_sdk.splash.ShowFailCallback
import com.google.ik_sdk.splash.ShowFormDisabledLog
import com.google.ik_sdk.splash.SplashAdLoader
import com.google.ik_sdk.splash.CmpSplashAdLoader
import com.google.ik_sdk.controller.SplashScreenTask
import com.google.ik_sdk.controller.SplashShowTask
import com.google.ik_sdk.controller.TimeOutTask
import com.google.ik_sdk.splash.TimeoutCallback
import com.google.ik_sdk.ads.AdCache
import com.google.ik_sdk.ads.AdConfigStore
import com.google.ik_sdk.ads.AppOpenShowJob
import com.google.ik_sdk.ads.NullContextShowAdLog
import com.google.ik_sdk.core.OtherAdsCheckTask
import com.google.ik_sdk.ads.RemoteConfigHolder
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.loader.FormReadyChecker
import com.google.ik_sdk.nativead.FullScreenPreloadTask
import com.google.ik_sdk.nativead.NativeDisplayAdLog
import com.google.ik_sdk.nativead.NativeDisplayAdTask
import com.google.ik_sdk.nativead.NativeFullScreenController
import com.google.ik_sdk.nativead.NativeLoadTask
import com.google.ik_sdk.nativead.NativePreloadTask
import com.google.ik_sdk.reward.SdkStateHolder
import com.google.ik_sdk.storage.RemoteCacheStore
import com.google.ik_sdk.tracking.SdkEventTracker
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.AdState
import com.google.ik_sdk.connect.CoroutineLauncher
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.SDKLifecycleCallbackAdapter
import com.dortalor.android.sdk.listener.keep.OnUserAttributionChangedListener
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKLoadDisplayAdViewListener
import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import java.lang.ref.WeakReference
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A singleton that extends AdCache, which supplies mUiScope and declares the isAnOtherAdsShowing
 * function overridden below.
 */
object IKSdkController : AdCache() {

    @JvmStatic
    fun isInterAdReadyAsync(callback: (Boolean) -> Unit) {
        // The check runs inside a coroutine on mUiScope, so the callback fires after this method
        // has returned, not during the call.
        CoroutineLauncher.launch(mUiScope) { callback(AdLoadChecker.instance.isAdReady(false)) }
    }

    @JvmStatic
    fun isRewardAdReadyAsync(callback: (Boolean) -> Unit) {
        // Same callback pattern as the interstitial check, but it asks SdkStateHolder.
        CoroutineLauncher.launch(mUiScope) { callback(SdkStateHolder.instance.isAdReady(false)) }
    }

    @JvmStatic
    fun isAppOpenAdReadyAsync(callback: (Boolean) -> Unit) {
        // Same callback pattern as the interstitial check, but it asks AppOpenManager.
        CoroutineLauncher.launch(mUiScope) { callback(AppOpenManager.instance.isAdReady(false)) }
    }

    @JvmStatic
    fun isBannerAdReadyAsync(callback: (Boolean) -> Unit) {
        // Same callback pattern as the interstitial check, but it asks BannerController.
        CoroutineLauncher.launch(mUiScope) { callback(BannerController.instance.isAdReady(false)) }
    }

    @JvmStatic
    @Deprecated(
        message = "This function may block the UI thread. Use isRewardAdReadyAsync instead.",
        ReplaceWith("isAppOpenAdReadyAsync()"),
        DeprecationLevel.WARNING
    )
    fun isAppOpenAdReady(): Boolean {
        // runBlocking holds the calling thread until the check on Dispatchers.Default returns.
        // Called from the main thread, it freezes the UI for as long as the check takes.
        return runBlocking(context = Dispatchers.Default) {
            AppOpenManager.instance.isAdReady(false)
        }
    }

    @JvmStatic
    @Deprecated(
        message = "This function may block the UI thread. Use isRewardAdReadyAsync instead.",
        ReplaceWith("isBannerAdReadyAsync()"),
        DeprecationLevel.WARNING
    )
    fun isBannerAdReady(): Boolean {
        // Blocks the caller in the same way as isAppOpenAdReady.
        return runBlocking(context = Dispatchers.Default) {
            BannerController.instance.isAdReady(false)
        }
    }

    @JvmStatic
    fun isNativeAdReadyAsync(callback: (Boolean) -> Unit) {
        // Same callback pattern as the other formats, with FormReadyChecker answering for native
        // ads.
        CoroutineLauncher.launch(mUiScope) { callback(FormReadyChecker.instance.isAdReady(false)) }
    }

    @JvmStatic
    @Deprecated(
        message = "This function may block the UI thread. Use isRewardAdReadyAsync instead.",
        ReplaceWith("isNativeAdReadyAsync()"),
        DeprecationLevel.WARNING
    )
    fun isNativeAdReady(): Boolean {
        return runBlocking(context = Dispatchers.Default) {
            // Blocks the caller in the same way as isAppOpenAdReady.
            FormReadyChecker.instance.isAdReady(false)
        }
    }

    @JvmStatic
    suspend fun isBannerInlineAdReady(): Boolean {
        // Unlike the other checks, this one does not switch dispatcher, so it runs on the caller's
        // coroutine context.
        return BannerInlineController.instance.isAdReady(false)
    }

    override suspend fun isAnOtherAdsShowing(): Boolean {
        // withContext runs OtherAdsCheckTask as the suspend block on Dispatchers.Default and
        // returns its Boolean result.
        return withContext(Dispatchers.Default, OtherAdsCheckTask())
    }

    /**
     * Pre-load màn splash
     */
    @JvmStatic
    fun loadSplashScreenAd(
        activity: Activity?,
        listener: IKLoadAdListener?,
    ) {
        val activityRef = WeakReference(activity)
        // The loader gets the application context for work that must outlive the activity, plus
        // the activity itself. Both are null when a null activity is passed in.
        val context = activityRef.get()?.applicationContext
        val act = activityRef.get()
        // The call launches on the main dispatcher and returns at once. The load outcome goes only
        // to the listener, and a null listener leaves it unreported.
        CoroutineLauncher.launchOn(mUiScope, Dispatchers.Main, CmpSplashAdLoader(context, listener, act))
    }

    /**
     * Show màn splash
     */
    @JvmStatic
    fun loadAndShowSplashScreenAdNonAsync(
        activity: Activity?,
        listener: IKShowAdListener?,
    ) {
        // Launches on the main dispatcher and returns at once; the show outcome reaches the caller
        // only through the listener.
        CoroutineLauncher.launchOn(mUiScope, Dispatchers.Main, SplashScreenTask(activity, listener))
    }

    @JvmStatic
    @Deprecated(
        message = "This function may return null unexpectedly due to the asynchronous nature of " +
                "coroutines. Use showSplashScreenAd directly within your coroutine context instead.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith(
            "CoroutineScope(Dispatchers.Main).launch { showSplashScreenAd(activity, listener) }",
            imports = ["kotlinx.coroutines.launch", "kotlinx.coroutines.Dispatchers"]
        )
    )
    fun showSplashScreenAdNor(
        activity: Activity?,
        listener: IKShowAdListener?,
    ): Job? {
        // The launched task fills in the job, so it may still be null here
        val job = Ref.ObjectRef<Job?>()

        // SplashAdLoader is given the holder so it can store the Job it creates once it starts
        // running.
        CoroutineLauncher.launch(mUiScope, SplashAdLoader(job, activity, listener))

        return job.element
    }

    /**
     * Show màn splash
     */
    suspend fun showSplashScreenAd(
        activity: Activity?,
        listener: IKShowAdListener?,
    ): Job? {
        // Records the splash activity's class name in RemoteCacheStore. Any storage error is
        // swallowed so it cannot stop the splash flow.
        activity?.let {
            try {
                RemoteCacheStore.put("splash_name_shf", it::class.java.name)
            } catch (e: Throwable) {
                // Ignore
            }
        }
        // Sends the app_start_track "pre_show" event before any show attempt, with start time and
        // priority both fixed at zero.
        reportAdTrack(
            adType = "app_start_track",
            startTime = 0L,
            adPriority = 0,
            adsState = "pre_show",
            adTypeName = "",
            error = null,
        )

        // start show
        val time = System.currentTimeMillis()
        // An empty holder that ShowFailCallback and SplashShowTask share, so the Job created later
        // is visible to both.
        val job = Ref.ObjectRef<Job?>()
        // The fail handler sits in a nullable holder so any path can fire it and then clear it,
        // which stops a second failure report.
        val onAdsShowFail = Ref.ObjectRef<((IKAdError) -> Unit)?>()
        onAdsShowFail.element = ShowFailCallback(
            listener = listener,
            job = job,
            time = time
        )

        val contextAct = WeakReference(activity).get()
        // With no activity, the fail handler fires at once with CONTEXT_NOT_VALID and is cleared.
        // The method returns null and no show task starts.
        if (contextAct == null) {
            onAdsShowFail.element?.invoke(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            onAdsShowFail.element = null
            return null
        }

        // SplashShowTask runs on Dispatchers.Default, and whatever Job it produces becomes this
        // function's return value.
        return withContext(
            Dispatchers.Default,
            SplashShowTask(
                onAdsShowFail = onAdsShowFail,
                act = contextAct,
                job = job,
                listener = listener,
                time = time
            )
        )
    }

    @JvmStatic
    fun showAppOpenAd(
        activity: Activity?,
        screen: String = "inapp",
        callback: IKShowAdListener,
    ) {
        val act = WeakReference(activity).get()
        // A null activity is logged and reported to the callback synchronously, before any
        // coroutine is launched.
        if (act == null) {
            AdLog.logDebugWithCaller("CoreController_", NullContextShowAdLog)
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }

        // AppOpenShowJob is built and called at once with (), on the main dispatcher. It receives
        // this controller and the screen name, which defaults to "inapp".
        CoroutineLauncher.launchOn(mUiScope, Dispatchers.Main) {
            AppOpenShowJob(
                listener = callback,
                screenInter = screen,
                controller = this@IKSdkController,
                contextAct = act
            )()
        }
    }

    @JvmStatic
    fun getOtherConfigData(): HashMap<String?, Any?> {
        // The HashMap copy constructor returns a shallow copy. Adding or removing keys in the
        // result leaves AdConfigStore.extras unchanged, but the value objects are shared.
        return HashMap(AdConfigStore.extras)
    }

    @JvmStatic
    fun preloadNativeAd(
        screen: String,
        callback: IKLoadAdListener?,
    ) {
        // Runs on FormReadyChecker's adScope rather than mUiScope. NativePreloadCallback wraps the
        // listener, which may be null.
        CoroutineLauncher.launch(
            FormReadyChecker.instance.adScope,
            NativePreloadTask(
                listener = NativePreloadCallback(callback),
                screen = screen
            )
        )
    }

    @JvmStatic
    fun loadNativeDisplayAd(
        screen: String,
        callback: IKLoadDisplayAdViewListener?,
    ) {
        AdLog.logDebugWithCaller("IKNativeController_", NativeDisplayAdLog(screen))
        // Logs the requested screen, then loads on FormReadyChecker's scope. The loaded view
        // reaches the caller through the wrapped display listener.
        CoroutineLauncher.launch(
            FormReadyChecker.instance.adScope,
            NativeLoadTask(
                listener = NativeLoadCallback(callback),
                screen = screen
            )
        )
    }

    /**
     * Pre-load App Open Ad
     */
    @JvmStatic
    fun loadAppOpenAd(callback: IKLoadAdListener?) {
        // Always loads under the fixed screen name "inapp", the same default that showAppOpenAd
        // uses.
        AppOpenManager.instance.load("inapp", AppOpenLoadCallback(callback))
    }

    /**
     * Pre-load Banner Ad
     */
    @JvmStatic
    fun preloadBannerAd(
        screen: String,
        callback: IKLoadAdListener?,
    ) {
        AdLog.logDebugWithCaller("BannerController", BannerControllerLog)
        // Logs, then preloads on BannerController's own scope.
        CoroutineLauncher.launch(
            BannerController.instance.adScope,
            BannerPreloadTask(
                listener = BannerPreloadCallback(callback),
                screen = screen
            )
        )
    }

    @JvmStatic
    fun preloadBnBAd(
        screen: String,
        callback: IKLoadAdListener?,
    ) {
        // Runs on BannerInlineController's scope, the same controller that isBannerInlineAdReady
        // queries.
        CoroutineLauncher.launch(
            BannerInlineController.instance.adScope,
            BnbPreloadTask(
                listener = BnbPreloadCallback(callback),
                screen = screen
            )
        )
    }

    @JvmStatic
    fun preloadNativeAdFullScreen(
        screen: String,
        callback: IKLoadAdListener?,
    ) {
        // Runs on NativeFullScreenController's scope, with FullScreenPreloadCallback wrapping the
        // listener.
        CoroutineLauncher.launch(
            NativeFullScreenController.instance.adScope,
            FullScreenPreloadTask(
                callback = FullScreenPreloadCallback(callback),
                screen = screen
            )
        )
    }

    /**
     * This method and every setter, getter and clear method down to
     * clearActivityEnableShowResumeAd keep no state of their own; each passes its arguments to
     * IKSdkOptions.
     */
    @JvmStatic
    fun setApplicationLifecycleCallback(callback: SDKLifecycleCallbackAdapter?) {
        IKSdkOptions.setApplicationLifecycleCallback(callback)
    }

    @JvmStatic
    fun clearApplicationLifecycleCallback() {
        IKSdkOptions.clearApplicationLifecycleCallback()
    }

    @JvmStatic
    fun setAppOpenAdsCallback(callback: IKAppOpenAdCallback) {
        IKSdkOptions.setAppOpenAdsCallback(callback)
    }

    @JvmStatic
    fun removeAppOpenAdsCallback() {
        IKSdkOptions.removeAppOpenAdsCallback()
    }

    @JvmStatic
    fun getAppOpenAdsCallback(): IKAppOpenAdCallback? {
        return IKSdkOptions.getAppOpenAdsCallback()
    }

    @JvmStatic
    fun addActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        IKSdkOptions.addActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun removeActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        IKSdkOptions.removeActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun clearActivityLifecycleCallbacks() {
        IKSdkOptions.clearActivityLifecycleCallbacks()
    }

    /**
     * Setup listener khi có sự thay đổi về attribution của user.
     */
    @JvmStatic
    fun setOnAttributionChangedListener(value: OnUserAttributionChangedListener) {
        IKSdkOptions.setOnAttributionChangedListener(value)
    }

    @JvmStatic
    fun setEnableShowLoadingResumeAds(enable: Boolean) {
        IKSdkOptions.setEnableShowLoadingResumeAds(enable)
    }

    @JvmStatic
    fun setEnableShowResumeAds(enable: Boolean) {
        IKSdkOptions.setEnableShowResumeAds(enable)
    }

    @JvmStatic
    fun addActivityEnableShowResumeAd(vararg activity: Class<*>) {
        // The spread operator passes the vararg classes on to IKSdkOptions unchanged.
        IKSdkOptions.addActivityEnableShowResumeAd(*activity)
    }

    @JvmStatic
    fun removeActivityEnableShowResumeAd(vararg activity: Class<*>) {
        IKSdkOptions.removeActivityEnableShowResumeAd(*activity)
    }

    @JvmStatic
    fun clearActivityEnableShowResumeAd() {
        IKSdkOptions.clearActivityEnableShowResumeAd()
    }

    @JvmStatic
    fun setOnRemoteConfigDataListener(callback: IKRemoteConfigCallback?) {
        // The listener is stored on RemoteConfigHolder, not IKSdkOptions. Passing null has the
        // same effect as removeOnRemoteConfigDataListener.
        RemoteConfigHolder.remoteConfigCallback = callback
    }

    @JvmStatic
    fun removeOnRemoteConfigDataListener() {
        RemoteConfigHolder.remoteConfigCallback = null
    }

    @JvmStatic
    fun pxc(
        activity: Activity?,
        callback: () -> Unit,
    ) {
        // Passes the activity and callback to IKSdkOptions unchanged.
        IKSdkOptions.pxc(activity, callback)
    }

    @JvmStatic
    fun clearOnNetworkConnectivityCallback() {
        IKSdkOptions.clearOnNetworkConnectivityCallback()
    }

    @JvmStatic
    fun removeOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        IKSdkOptions.removeOnNetworkConnectivityCallback(callback)
    }

    /**
     * The network callback list lives in IKSdkOptions, as do the add, remove, clear and reload
     * calls next to this one.
     */
    @JvmStatic
    fun addOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        IKSdkOptions.addOnNetworkConnectivityCallback(callback)
    }

    @JvmStatic
    fun reloadNetworkState(context: Context) {
        IKSdkOptions.reloadNetworkState(context)
    }

    @JvmStatic
    fun setEnableTimeOutOpenAd(
        enable: Boolean,
        timeOut: Long = 25_000
    ) {
        // The enable flag is always stored, but the timeout changes only when it is strictly
        // greater than 5000 ms. For example, (true, 5000) enables the timeout but keeps the
        // earlier value, and (true, 6000) stores 6000. Leaving the argument out stores the default
        // of 25000.
        IKSdkOptions.mEnableTimeOutShowOpenAd = enable
        if (timeOut > 5_000) {//time tối thiểu 5s
            IKSdkOptions.mTimeOutShowOpenAd = timeOut
        }
    }

    @JvmStatic
    fun setEnableTimeOutInterAd(
        enable: Boolean,
        timeOut: Long = 30_000
    ) {
        // Follows the same rule with a strict 10000 ms threshold: 10000 is ignored, while the
        // default of 30000 is stored.
        IKSdkOptions.mEnableTimeOutShowInterstitialAd = enable
        if (timeOut > 10_000) {//time tối thiểu 10s
            IKSdkOptions.mTimeOutShowInterstitialAd = timeOut
        }
    }

    /**
     * This suspend version and those below it run on the caller's coroutine context with no
     * dispatcher switch, and return the value the callback versions deliver.
     */
    suspend fun isInterAdReadyAsync(): Boolean {
        return AdLoadChecker.instance.isAdReady(false)
    }

    suspend fun isRewardAdReadyAsync(): Boolean {
        return SdkStateHolder.instance.isAdReady(false)
    }

    suspend fun isAppOpenAdReadyAsync(): Boolean {
        return AppOpenManager.instance.isAdReady(false)
    }

    suspend fun isBannerAdReadyAsync(): Boolean {
        return BannerController.instance.isAdReady(false)
    }

    suspend fun isNativeAdReadyAsync(): Boolean {
        return FormReadyChecker.instance.isAdReady(false)
    }

    suspend fun getNativeDisplayAdAsync(): IkmDisplayWidgetAdView {
        // NativeDisplayAdTask runs as the withContext block on Dispatchers.Default and supplies
        // the returned view.
        return withContext(context = Dispatchers.Default, block = NativeDisplayAdTask())
    }

    suspend fun loadAndShowSplashScreenAd(
        activity: Activity?,
        listener: IKShowAdListener?,
    ): Job? {
        // loadSplashScreenAd only launches the load and returns, and its null listener drops the
        // load result. The show therefore starts without waiting for the load to finish.
        loadSplashScreenAd(activity, null)
        return showSplashScreenAd(activity, listener)
    }

    suspend fun requestCMPForm(activity: Activity?): Boolean {
        // The request marks the user as not under the age of consent.
        val consentRequestParameters: ConsentRequestParameters =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        // The deferred gives the callback-based consent APIs a single result that the caller can
        // suspend on.
        val completer = CompletableDeferred<Boolean>()
        // All paths share this holder. Each one invokes the callback and then clears it, so later
        // paths in this file cannot report a second result.
        val callback = Ref.ObjectRef<((Boolean) -> Unit)?>()
        callback.element = RequestResultCallback(completer)
        // Set to true when the consent-info request succeeds or fails, and shared with
        // TimeoutCallback.
        val isFormChecked = Ref.BooleanRef()
        if (activity != null) {
            SdkEventTracker.trackEvent("cmp_track", "action" to "check")
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            // The request is asynchronous. On success it moves on to the form step; on error it
            // goes to onConsentFormNotNeeded, which resolves as true.
            consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                {
                    loadConsentFormIfRequired(isFormChecked, activity, consentInformation, callback)
                },
                {
                    // Error during request
                    onConsentFormNotNeeded(isFormChecked, callback, it)
                },
            )
            // The timeout task is launched straight after the request, so it runs alongside the
            // consent callbacks and shares the same holder and flag.
            CoroutineLauncher.launch(mUiScope, TimeoutCallback(isFormChecked, callback))
        } else {
            // Without an activity, no consent request is made and the result is false at once.
            callback.element?.invoke(false)
            callback.element = null
        }

        // Suspends until the deferred is completed, which this file leaves to
        // RequestResultCallback.
        return completer.await()
    }

    suspend fun isScreenNameAvailable(adsType: IKAdFormat?, screenName: String?): Boolean {
        // ScreenNameCheckTask runs on Dispatchers.Default with the format and screen name exactly
        // as given, nulls included.
        return withContext(Dispatchers.Default, ScreenNameCheckTask(adsType, screenName))
    }

    private fun loadConsentFormIfRequired(
        isFormChecked: Ref.BooleanRef,
        activity: Activity,
        information: ConsentInformation,
        callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>
    ) {
        AdLog.logDebugWithCaller("cmp", CheckFormUpdateLog())
        SdkEventTracker.trackEvent("cmp_track", "action" to "needed")
        // The flag is set before the form is requested. The User Messaging Platform shows a form
        // only when consent status requires one, and calls back after it is dismissed or skipped.
        isFormChecked.element = true
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            onConsentFormResult(information, callbackFunction, it)
        }
    }

    private fun onConsentFormResult(
        information: ConsentInformation,
        callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
        formError: FormError?
    ) {
        // The outcome depends only on canRequestAds(), not on whether the form reported an error.
        if (information.canRequestAds()) {
            AdLog.logDebugWithCaller("cmp", CanLoadAdLog())
            SdkEventTracker.trackEvent("cmp_track", "action" to "confirmed")
            // Resolves true and clears the holder. ConsentConfirmedTask is then launched
            // separately, so the caller of requestCMPForm can resume before that task runs.
            callbackFunction.element?.invoke(true)
            callbackFunction.element = null
            CoroutineLauncher.launch(mUiScope, ConsentConfirmedTask())
        } else {
            AdLog.logDebugWithCaller("cmp", ShowFormDisabledLog())
            SdkEventTracker.trackEvent("cmp_track", "action" to "confirm_fail")
            // When ads still cannot be requested, the result is false and the confirm_fail event
            // is tracked.
            callbackFunction.element?.invoke(false)
            callbackFunction.element = null
        }
    }

    private fun onConsentFormNotNeeded(
        isFormChecked: Ref.BooleanRef,
        callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
        formError: FormError?
    ) {
        AdLog.logDebugWithCaller("cmp", OnFailLog())
        SdkEventTracker.trackEvent("cmp_track", "action" to "no_need")
        // A failed consent-info request resolves as true, the same result as confirmed consent,
        // and is tracked as "no_need".
        isFormChecked.element = true
        callbackFunction.element?.invoke(true)
        callbackFunction.element = null
    }

    // Report analytics
    suspend fun reportAdTrack(
        adType: String?,
        startTime: Long,
        adPriority: Int,
        adsState: String?,
        adTypeName: String?,
        error: IKAdError?,
    ) {
        // Null network state becomes an empty string, so the event always carries a network_type
        // value.
        val networkType = AdState.networkType?.networkType.orEmpty()
        // runCatching turns any read failure into an empty "lt_remote" value instead of throwing.
        val lastTimeGetRemote = runCatching {
            RemoteCacheStore.get("last_time_get_remote_config")
        }.getOrDefault("")
        // The event name is adType, or empty if null. first_ad_from_remote is always "false", and
        // the time and priority values are sent as strings.
        SdkEventTracker.trackEvent(
            adType.orEmpty(),
            "time" to "$startTime",
            "network_type" to networkType,
            "ad_status" to adsState,
            "ad_format" to adTypeName,
            "lt_remote" to lastTimeGetRemote,
            "first_ad_from_remote" to "${false}",
            "priority" to "$adPriority",
            *if (error != null) {
                // The error_code and message pairs are spread into the event only when an error is
                // present. A call with no error sends exactly eight pairs.
                arrayOf(
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            } else {
                emptyArray()
            }
        )
    }

    internal suspend fun getTimeOut(timeOut: Long, minTimeOut: Long, maxTimeOut: Long): Long {
        // TimeOutTask runs on Dispatchers.Default with the requested timeout and its minimum and
        // maximum bounds.
        return withContext(Dispatchers.Default, TimeOutTask(timeOut, minTimeOut, maxTimeOut))
    }

    // Logs the time elapsed since startTime and returns it
    internal fun logAdEvent(event: String?, startTime: Long): Long {
        // Wall-clock difference in milliseconds. A start time taken 1500 ms earlier returns 1500.
        val duration = System.currentTimeMillis() - startTime
        AdLog.logDebugWithCaller("IKSdkController_", AdEventLog(event, duration))
        return duration
    }

    internal fun runningShowFirstAd(activity: Activity?, listener: AdShowCallback?, forceShow: Boolean) {
        // Launches FirstAdShowTask on mUiScope using Dispatchers.Default and returns at once;
        // forceShow is passed through unchanged.
        CoroutineLauncher.launchOn(mUiScope, Dispatchers.Default, FirstAdShowTask(forceShow, activity, listener))
    }

}

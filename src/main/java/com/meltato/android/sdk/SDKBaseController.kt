/*
 * Serves an app's ad requests for interstitial, rewarded, app-open, banner, native and first-open
 * ads, plus the consent (CMP) check that can come before the first ad; getInstance hands out one
 * shared instance. Public entry points first run cheap guards, such as a missing activity, another
 * ad on screen or an ad-free user. Each refusal goes to the listener with an SDKErrorCode and is
 * logged as an "ikshowad_track" event; otherwise a routine object is launched on mConfigUiScope or
 * getAdsScope() to do the work. State shared with those routines travels in Ref holders, so a
 * later write by one side is seen by the other. The built-in loading dialog needs
 * setEnableDefaultDialog(true) and setBaseLoadingActivity first.
 */
package com.meltato.android.sdk

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.meltato.android.sdk.dialogs.SDKDialogLoading
import com.meltato.android.sdk.listener.CommonAdsListener
import com.meltato.android.sdk.listener.CommonAdsListenerAdapter
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.listener.CustomSDKRewardedAdsListener
import com.meltato.android.sdk.listener.IkmLoadRewardAdListener
import com.meltato.android.sdk.listener.SDKDialogLoadingCallback
import com.meltato.android.sdk.listener.ShowOpenAdsListener
import com.meltato.android.sdk.listener.keep.IKLoadNativeAdListener
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.tracking.SDKTrackingController
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.ActivityTracker
import com.google.sdk_bmik.AppHandle
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AppPreferences
import com.google.sdk_bmik.BackAppInterstitialRoutine
import com.google.sdk_bmik.BannerLoadFailCallback
import com.google.sdk_bmik.BaseAdsController
import com.google.sdk_bmik.CheckFirstAdsRoutine
import com.google.sdk_bmik.CheckOpenAdsRoutine
import com.google.sdk_bmik.CmpCallbackWrapper
import com.google.sdk_bmik.CmpFormRoutine
import com.google.sdk_bmik.CmpRequestCallback
import com.google.sdk_bmik.DialogDismissCallback
import com.google.sdk_bmik.DialogDismissWrapper
import com.google.sdk_bmik.DialogFailFallback
import com.google.sdk_bmik.FirstOpenAdsListener
import com.google.sdk_bmik.FirstOpenCountdownTimer
import com.google.sdk_bmik.FirstOpenFailCallback
import com.google.sdk_bmik.FirstOpenFallbackRoutine
import com.google.sdk_bmik.FirstOpenLoadRoutine
import com.google.sdk_bmik.FirstOpenNoAdsRoutine
import com.google.sdk_bmik.FirstOpenNoReadyRoutine
import com.google.sdk_bmik.FirstOpenPreloadRoutine
import com.google.sdk_bmik.FirstOpenReloadTask
import com.google.sdk_bmik.FirstOpenShowRoutine
import com.google.sdk_bmik.FirstOpenWatcher
import com.google.sdk_bmik.FullAdsShowRoutine
import com.google.sdk_bmik.FullFirstAdsContinuation
import com.google.sdk_bmik.InAppOpenRoutine
import com.google.sdk_bmik.NativeAdsFailCallback
import com.google.sdk_bmik.NativeAdsLoadCallback
import com.google.sdk_bmik.NativeAdsShowRoutine
import com.google.sdk_bmik.NativeBannerFailCallback
import com.google.sdk_bmik.NativeBannerLoadCallback
import com.google.sdk_bmik.NativeExitLoadRoutine
import com.google.sdk_bmik.NativeExitShowRoutine
import com.google.sdk_bmik.OpenAdTimeoutCallback
import com.google.sdk_bmik.OpenAdsDelayRoutine
import com.google.sdk_bmik.PreferencesProvider
import com.google.sdk_bmik.RewardedAdsRoutine
import com.google.sdk_bmik.RewardedCallbackWrapper
import com.google.sdk_bmik.RewardedListenerWrapper
import com.google.sdk_bmik.RewardedLoadRoutine
import com.google.sdk_bmik.RewardedLoadingRoutine
import com.google.sdk_bmik.RewardedShowRoutine
import com.google.sdk_bmik.ScreenAvailabilityRoutine
import com.google.sdk_bmik.SdkPreferences
import com.google.sdk_bmik.SplashAdsHelper
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SDKBaseController : BaseAdsController() {

    /**
     * Shows the interstitial for returning to the app. backAppFlag is cleared before any check, so
     * it is reset even when the show is refused. The guards run in a fixed order: context, then
     * another ad showing, then an ad-free user. Only the first one that fails is reported to
     * adsListener and tracked with adNetwork "preShow". When all of them pass,
     * BackAppInterstitialRoutine runs on mConfigUiScope with the live activity.
     */
    fun showInterstitialAdsBackApp(activity: Activity?, adsListener: CommonAdsListener?) {
        val screen = ScreenAds.BACK_APP
        backAppFlag = false
        // Wrapping and unwrapping at once yields the activity itself, so context is null only when
        // activity was null.
        val context = WeakReference(activity).get()
        if (context == null) {
            adsListener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to screen.getValue()
            )
            return
        }
        if (isAnOtherAdsShowing()) {
            adsListener?.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.OTHER_ADS_SHOWING.getCode().toString(),
                "screen" to screen.getValue()
            )
            return
        }
        if (!IkmSdkUtils.checkHasShowAds()) {
            adsListener?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.USER_PREMIUM.getCode().toString(),
                "screen" to screen.getValue()
            )
            return
        }
        mConfigUiScope.launch(block = BackAppInterstitialRoutine(this, screen, adsListener, context))
    }

    fun setAutoReloadRewarded(value: Boolean) {
        mAutoReloadRewarded = value
    }

    /**
     * Host-registered hooks for the loading dialog. onShow fires when showDialogLoading picks this
     * callback, and onClose fires on every closeDialogLoading call, until
     * removeDialogLoadingCallback clears it.
     */
    private var dialogLoadingCallback: SDKDialogLoadingCallback? = null

    /**
     * The onShowFail from the latest showDialogLoading call, kept so
     * invokeWhenDialogLoadingShowFail can run it later. Every call overwrites it, even with null.
     */
    private var dialogLoadingFailCallback: (() -> Unit)? = null

    /**
     * Starts false. While false, showDialogLoading never touches SDKDialogLoading and works
     * through callbacks alone. While true, it shows mDialogLoading on baseLoadingActivity.
     */
    private var enableDefaultDialog = false

    /**
     * The activity whose supportFragmentManager hosts the built-in dialog. Without one, the
     * built-in path goes straight to the failure fallback. It is a plain field, so it keeps the
     * activity until the caller passes null or another activity.
     */
    private var baseLoadingActivity: AppCompatActivity? = null

    /**
     * Set true by onOpenAdsLoadFail and reset to false at each start of startFirstOpenAppAds, so
     * it reflects only open-ad failures since the latest first-open flow began.
     */
    var mOnOpenAdsLoadFail: Boolean = false

    fun setBaseLoadingActivity(activity: AppCompatActivity?) {
        baseLoadingActivity = activity
    }

    fun setDialogLoadingCallback(callback: SDKDialogLoadingCallback) {
        dialogLoadingCallback = callback
    }

    fun removeDialogLoadingCallback() {
        dialogLoadingCallback = null
    }

    fun setEnableDefaultDialog(enableDefaultDialog: Boolean) {
        this.enableDefaultDialog = enableDefaultDialog
    }

    /**
     * Creates the dialog on first use and returns the same one afterwards. The built-in path of
     * showDialogLoading uses this same instance through mDialogLoading.
     */
    fun getDialogLoading(): SDKDialogLoading? {
        if (mDialogLoading == null) {
            mDialogLoading = SDKDialogLoading.newInstance()
        }
        return mDialogLoading
    }

    /**
     * Chooses among three ways to signal loading. With the built-in dialog off, a per-call
     * customCallback wins over the registered dialogLoadingCallback, and if neither exists
     * onShowFail runs at once. With it on, the registered callback's onShow fires and
     * mDialogLoading is shown on baseLoadingActivity. If any piece is missing or an error is
     * thrown, DialogFailFallback runs instead.
     */
    fun showDialogLoading(
        customCallback: SDKDialogLoadingCallback? = null,
        onShowFail: (() -> Unit)? = null
    ) {
        // Stored before any branch, so invokeWhenDialogLoadingShowFail replays this call's
        // fallback even if the dialog appears now and fails later.
        dialogLoadingFailCallback = onShowFail

        if (!enableDefaultDialog) {
            // Example: built-in dialog off, a registered callback set and no customCallback, so
            // only dialogLoadingCallback.onShow runs. Pass a customCallback as well and only it
            // runs; the registered one is skipped.
            when (dialogLoadingCallback) {
                null -> {
                    when (customCallback) {
                        null -> {
                            onShowFail?.invoke()
                        }

                        else -> {
                            // An exception from the host's hook is swallowed here, and onShowFail
                            // is not run for it, so the caller sees neither an error nor a
                            // fallback.
                            try {
                                customCallback.onShow()
                            } catch (e: Throwable) {

                            }
                        }
                    }
                }

                else -> {
                    when (customCallback) {
                        null -> {
                            dialogLoadingCallback?.onShow()
                        }

                        else -> {
                            try {
                                customCallback.onShow()
                            } catch (e: Throwable) {

                            }
                        }
                    }
                }
            }
        } else {
            if (mDialogLoading == null) {
                mDialogLoading = SDKDialogLoading.newInstance()
            }

            // The one failure path for the built-in dialog. It wraps onShowFail together with this
            // controller and is used both when showing cannot start and as the callback handed to
            // loading.show.
            val callbackDismissFail: () -> Unit = DialogFailFallback(onShowFail, this)

            try {
                if (baseLoadingActivity?.supportFragmentManager == null) {
                    callbackDismissFail()
                } else {
                    val manager = baseLoadingActivity?.supportFragmentManager

                    // Stays false when manager or mDialogLoading is null, which sends the flow to
                    // the fallback below. The registered onShow may already have fired by then.
                    var result = false
                    manager?.let {
                        dialogLoadingCallback?.onShow()
                        mDialogLoading?.let { loading ->
                            loading.show(it, callbackDismissFail)
                            result = true
                        }
                    }

                    if (!result) {
                        callbackDismissFail()
                    }
                }
            } catch (e: Throwable) {
                // Any error thrown while showing also ends in the fallback, so the caller still
                // receives onShowFail through DialogFailFallback.
                callbackDismissFail()
            }
        }
    }

    /**
     * Replays the onShowFail stored by the latest showDialogLoading call. It does nothing when
     * that call passed none.
     */
    fun invokeWhenDialogLoadingShowFail() {
        dialogLoadingFailCallback?.invoke()
    }

    /**
     * Closes the built-in dialog if one was ever created and notifies the registered callback's
     * onClose. Both steps run whichever path showDialogLoading took, and a per-call customCallback
     * gets no close notice here.
     */
    fun closeDialogLoading() {
        mDialogLoading?.closeDialog()
        dialogLoadingCallback?.onClose()
    }

    /**
     * False when no native controller exists; otherwise it returns whatever the controller
     * reports.
     */
    fun isNativeAdReady(): Boolean {
        val managerNativeAds = getNativeAdsController()
        var nativeReady =
            (managerNativeAds?.isAdReady() ?: false)
        return nativeReady
    }

    /**
     * Looks at two caches of the native controller, exit and banner, and answers true if either
     * qualifies. For example, an empty exit cache plus one pending banner ad gives true. With no
     * controller the answer is false.
     */
    fun isNativeExitAdReady(): Boolean {
        val managerNativeAds = getNativeAdsController()
        var isNativeExitAdReady = false
        managerNativeAds?.let {
            // an ad is ready when one is held or one is waiting in the queue
            isNativeExitAdReady =
                it.exitAdsCache().let { ads -> ads.currentAd != null || ads.pendingAds.isNotEmpty() } ||
                        it.bannerAdsCache().let { ads -> ads.currentAd != null || ads.pendingAds.isNotEmpty() }
        }
        return isNativeExitAdReady
    }

    /**
     * Has a side effect. When the reward controller exists but has no ready ad, it starts
     * loadRewardedAds for screen "in_app" before returning false, so polling this method also
     * triggers loading. With a null activity that load returns at once. Without a controller it
     * returns false and loads nothing.
     */
    fun isRewardAdReady(activity: Activity?): Boolean {
        val manager = getRewardAdsController(activity)
        manager?.let { man ->
            var isRewardAdReady = false
            getRewardAdsController(activity)?.let {
                isRewardAdReady = it.isAdReady()
            }
            if (!isRewardAdReady) {
                loadRewardedAds(
                    activity,
                    "in_app"
                )
            }
            return isRewardAdReady
        } ?: run {
            return false
        }
    }

    /**
     * Runs ScreenAvailabilityRoutine on Dispatchers.Default and suspends the caller until the
     * routine returns its answer. The caller's own dispatcher is back in place afterwards.
     */
    suspend fun isScreenNameAvailable(adsType: AdsType?, screenName: String?): Boolean {
        return withContext(Dispatchers.Default, ScreenAvailabilityRoutine(adsType, this, screenName))
    }

    /**
     * Returns silently for a null activity without calling callback. Other refusals are reported
     * in this order, with trackingScreen: another ad showing, an ad-free user, no open-ad
     * controller. Once past them, it records a PRE_SHOW event under the fixed screen "in_app" and
     * launches OpenAdsDelayRoutine on the main thread with delayTime.
     */
    fun loadAndShowOpenAds(
        activity: Activity?,
        delayTime: Long,
        trackingScreen: String = "in_app",
        callback: ShowOpenAdsListener
    ) {
        if (activity == null) {
            return
        }
        AppLogger.log(TAG_LOG + " loadAndShowOpenAds: " + isAnOtherAdsShowing())
        if (isAnOtherAdsShowing()) {
            val code = SDKErrorCode.OTHER_ADS_SHOWING
            callback.onAdsShowFail(code.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to code.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (!IkmSdkUtils.checkHasShowAds()) {
            val code = SDKErrorCode.USER_PREMIUM
            callback.onAdsShowFail(code.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to code.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (getOpenAdsController() == null) {
            val code = SDKErrorCode.NOT_READY_CONTROLLER
            callback.onAdsShowFail(code.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to code.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        SDKTrackingController.trackingAllAds(
            ActionAdsName.OPEN,
            StatusAdsResult.PRE_SHOW,
            "in_app",
            ActionWithAds.SHOW_ADS,
            "unknown",
            "",
            null
        )
        getAdsScope().launch(
            Dispatchers.Main,
            block = OpenAdsDelayRoutine(this, activity, delayTime, trackingScreen, callback)
        )
    }

    /**
     * Asks the open-ad controller to load. Nothing happens when no controller exists, and nothing
     * is reported back in either case.
     */
    fun loadDefaultOpenAd() {
        getOpenAdsController()?.loadAd()
    }

    /**
     * Loads through the application context from SDKBaseApplication. The screen's banner config
     * comes from getBannerAdsDto, and NativeBannerLoadCallback carries the native controller, the
     * context, both screen names and callback on to the result. callback is never called when the
     * controller or the application context is missing.
     */
    fun loadIkmNativeAdView(
        activity: Context,
        screen: String,
        trackingScreen: String,
        callback: IKLoadNativeAdListener?
    ) {
        getNativeAdsController()?.let { manager ->
            WeakReference(SDKBaseApplication.context()).get()
                ?.let {
                    getInstance().getBannerAdsDto(
                        screen,
                        NativeBannerLoadCallback(
                            manager,
                            it,
                            screen,
                            trackingScreen,
                            callback
                        )
                    )
                }
        }
    }

    /**
     * Same flow as the overload that takes a context, for callers that have none.
     */
    fun loadIkmNativeAdView(
        screen: String,
        trackingScreen: String,
        callback: IKLoadNativeAdListener?
    ) {
        getNativeAdsController()?.let { manager ->
            WeakReference(SDKBaseApplication.context()).get()
                ?.let {
                    getInstance().getBannerAdsDto(
                        screen,
                        NativeBannerLoadCallback(
                            manager,
                            it,
                            screen,
                            trackingScreen,
                            callback
                        )
                    )
                }
        }
    }

    //******Ads Layout******//


    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    fun handleShowBannerAdsType(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        adsListener: CustomSDKAdsListenerAdapter? = null
    ) {
        // Forwards to the overload with an explicit layout, fixing it to NORMAL_LAYOUT.
        handleShowBannerAdsType(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            adsListener
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Returns silently for a null activity. A null or GONE container is reported through
     * onAdsLoadFail, but an INVISIBLE container passes the check. The show itself is handed to
     * BannerAdsShowRoutine on mConfigUiScope.
     */
    fun handleShowBannerAdsType(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (activity == null) {
            return
        }
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " handleShowBannerAdsType viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        mConfigUiScope.launch(
            block = BannerAdsShowRoutine(
                this,
                screen,
                viewGroup,
                activity,
                trackingScreen,
                layoutType,
                listenerAdapter
            )
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Checks the container here, then forwards with fromHandleMultiType false. The overload it
     * forwards to does not repeat the visibility check.
     */
    fun loadBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " loadBannerAds viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        loadBannerAds(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            false,
            listenerAdapter
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * The banner loading core. Every failure after the context check goes through
     * BannerLoadFailCallback, built from the container and the listener, and that includes having
     * no network. After tracking START_LOAD under the BANNER_NORMAL script, it runs
     * BannerLoadRoutine on the main thread.
     */
    fun loadBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        fromHandleMultiType: Boolean = false,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            listenerAdapter?.onAdsLoadFail()
            return
        }

        // Built once and passed on, so the early network check and the routine share one failure
        // behaviour for this container and listener.
        val callFlowFail: () -> Unit = BannerLoadFailCallback(viewGroup, listenerAdapter)

        if (!IkmSdkUtils.isConnectionAvailable()) {
            callFlowFail()
            return
        }

        SDKTrackingController.trackingAllAds(
            ActionAdsName.BANNER,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name",
            AdsScriptName.BANNER_NORMAL.getValue()
        )

        // The three slots are looked up inside the container. A missing one gives null and is
        // skipped, so loading still goes on. Only one slot stays visible at a time, and this path
        // keeps the plain banner slot.
        val nativeBanner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)
        banner?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(
            Dispatchers.Main,
            block = BannerLoadRoutine(
                this,
                screen,
                trackingScreen,
                viewGroup,
                callFlowFail,
                context,
                fromHandleMultiType,
                listenerAdapter
            )
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Checks the container and forwards with NORMAL_LAYOUT and fromHandleMultiType false.
     */
    fun loadNativeBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " loadNativeBannerAds viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        loadNativeBannerAds(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            false,
            listenerAdapter
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Same as the shorter overload but keeps the caller's layoutType.
     */
    fun loadNativeBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " loadNativeBannerAds viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        loadNativeBannerAds(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            layoutType,
            false,
            listenerAdapter
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Works like loadBannerAds but keeps the customBanner_nativeBanner slot visible and runs
     * NativeBannerShowRoutine. Unlike the banner path, it neither checks the network nor tracks
     * START_LOAD before launching.
     */
    fun loadNativeBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        fromHandleMultiType: Boolean = false,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            listenerAdapter?.onAdsLoadFail()
            return
        }
        val callFlowFail: () -> Unit = NativeBannerFailCallback(viewGroup, listenerAdapter)

        val nativeBanner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)
        nativeBanner?.visibility = View.VISIBLE
        banner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(
            Dispatchers.Main,
            block = NativeBannerShowRoutine(
                layoutType,
                context,
                viewGroup,
                this,
                screen,
                trackingScreen,
                callFlowFail,
                fromHandleMultiType,
                listenerAdapter
            )
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Checks the container and forwards with NORMAL_LAYOUT and fromHandleMultiType false.
     */
    fun loadNativeAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " loadNativeAds viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        loadNativeAds(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            false,
            listenerAdapter
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Same as the shorter overload but keeps the caller's layoutType.
     */
    fun loadNativeAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        if (viewGroup == null || viewGroup.visibility == View.GONE) {
            AppLogger.log(TAG_LOG + " loadNativeAds viewGroup not active")
            listenerAdapter?.onAdsLoadFail()
            return
        }
        loadNativeAds(
            activity,
            viewGroup,
            screen,
            trackingScreen,
            layoutType,
            false,
            listenerAdapter
        )
    }

    @Deprecated(
        message = "Please change to use IkmWidgetAdView class",
        replaceWith = ReplaceWith("")
    )
    /**
     * Keeps only the customBanner_nativeAds slot visible and hands off to NativeAdsShowRoutine on
     * the main thread. listenerAdapter reaches the routine only inside NativeAdsFailCallback, not
     * as an argument of its own.
     */
    fun loadNativeAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        fromHandleMultiType: Boolean = false,
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        AppLogger.log(TAG_LOG + " loadNativeAds, start show")
        val context = WeakReference(activity).get()
        if (context == null) {
            listenerAdapter?.onAdsLoadFail()

            return
        }
        val callFlowFail: () -> Unit = NativeAdsFailCallback(viewGroup, listenerAdapter)

        // Hide laoyut khac
        val nativeBanner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds = viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)
        nativeAds?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        banner?.visibility = View.GONE


        mConfigUiScope.launch(
            Dispatchers.Main,
            block = NativeAdsShowRoutine(
                this,
                screen,
                trackingScreen,
                viewGroup,
                context,
                callFlowFail,
                layoutType,
                fromHandleMultiType
            )
        )
    }

    //******First open ads******//

    fun checkShowFirstOpenAds(
        activity: Activity,
        adsListener: CommonAdsListener,
        foreShow: Boolean = false,
        forceShowCustom: Boolean = false
    ) {
        // Takes the interstitial route only when the configured first ad is not an open ad,
        // foreShow is false and an interstitial is already ready; CheckFirstAdsRoutine then runs.
        // The readiness check is last in the condition, so it runs only when the other two hold.
        // Every other case, including foreShow true, tracks a flow event and runs
        // CheckOpenAdsRoutine on the main thread.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.getValue() && !foreShow
            && isInterstitialAdReady(null, null)
        ) {
            AppLogger.log(TAG_LOG + " checkShowFullAds1")
            mConfigUiScope.launch(block = CheckFirstAdsRoutine(this, activity, adsListener))
            return
        }
        SDKTrackingController.trackingAllApp(
            activity,
            TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
            "action_name" to "start_show_first_ads",
            "action_type" to "show_open"
        )
        mConfigUiScope.launch(Dispatchers.Main, block = CheckOpenAdsRoutine(this, activity, adsListener))
    }

    /**
     * Shows the interstitial configured for screen without telling the listener of refusals: each
     * refusal only logs and calls resetFullAdsState. The config comes from getFullAdsDetails. With
     * a config present and enabled, the interstitial controller is given the context, both screen
     * names, the config and the listener.
     */
    private suspend fun showFullFirstAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsListener: CommonAdsListener?
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            AppLogger.log(TAG_LOG + " showFullAds context null")
            resetFullAdsState()
            return
        }
        if (isAnOtherAdsShowing()) {
            resetFullAdsState()
            AppLogger.log(TAG_LOG + " showFullAds block is ads showing")
            return
        }
        AppLogger.log(TAG_LOG + " showFullAds tracking show FullAds")
        try {
            if (!IkmSdkUtils.checkHasShowAds()) {
                AppLogger.log(TAG_LOG + " showFullAds internet")
                resetFullAdsState()
                return
            }
            // An exception from the repository becomes null here, so a failing lookup takes the
            // same path as a screen with no entry.
            val fullAdsDetails = try {
                getAdsConfigRepository()?.getFullAdsDetails(screen)
            } catch (e: Exception) {
                null
            }
            if (fullAdsDetails != null) {
                if (fullAdsDetails.getEnableAds()) {
                    // This exit returns without calling resetFullAdsState, unlike every other exit
                    // of this method.
                    getInterAdsController()?.showAd(context, screen, trackingScreen, fullAdsDetails, adsListener)
                    return
                }
                AppLogger.log(TAG_LOG + " showFullAds ads disable")
                resetFullAdsState()
                return
            }
            AppLogger.log(TAG_LOG + " showFullAds objsize null ")
            resetFullAdsState()
        } catch (e: Exception) {
            AppLogger.log(e.message.toString())
            resetFullAdsState()
        }
    }

    @Deprecated(
        message = "Deprecated",
        replaceWith = ReplaceWith("showFirstOpenAppAds(activity, listener)")
    )
    /**
     * Kept for old callers. It forwards to the two-argument overload and returns that overload's
     * timer.
     */
    fun showFirstOpenAppAds(
        activity: Activity?,
        timeOut: Long = 12000L,
        listener: CommonAdsListenerAdapter?
    ): CountDownTimer? {
        return showFirstOpenAppAds(
            activity,
            listener
        )
    }

    @Deprecated(
        message = "Deprecated",
        replaceWith = ReplaceWith("showFirstOpenAppAds(activity, listener)")
    )
    /**
     * Like the other deprecated overload, but the timer returned by the forwarded call is dropped.
     */
    fun showFirstOpenAppAds(
        activity: Activity?,
        timeOut: Long = 12000L,
        isFirstTimeExtend: Boolean = false,
        listener: CommonAdsListenerAdapter?
    ) {
        showFirstOpenAppAds(
            activity,
            listener
        )
    }

    /**
     * Decides whether consent must be settled before the first ad. When consent is not needed, or
     * there is no network, the ad flow starts at once. When consent is needed but was granted
     * before, the flow also starts at once while a fresh consent-info request refreshes the stored
     * status. Otherwise the consent form is requested first and null is returned, because no ad
     * flow has started here.
     */
    fun showFirstOpenAppAds(
        activity: Activity?,
        listener: CommonAdsListenerAdapter?
    ): CountDownTimer? {
        // Cached outcome of an earlier consent check, written by onCmpRecheckUpdate and by
        // onCmpFormResult.
        val canRequestAd = SdkPreferences.getBoolean("sdk_cmp_status")
        // Consent is needed when the stored key_cmp_request_enable flag is set or when
        // IkmSdkUtils.checkCmpCountryCode accepts the activity; either one is enough.
        var needRequestCMP = SdkPreferences.getBoolean("key_cmp_request_enable") ||
                IkmSdkUtils.checkCmpCountryCode(activity)
        AppLogger.log("cmp,needRequest=$needRequestCMP,canRequestAd=$canRequestAd")

        if (!needRequestCMP) {
            AppLogger.log("cmp, not need request")
            return startFirstOpenAppAds(activity, listener)
        } else if (!IkmSdkUtils.isConnectionAvailable()) {
            AppLogger.log("cmp, not connect internet")
            return startFirstOpenAppAds(activity, listener)
        } else if (canRequestAd) {
            // The ad flow starts before the consent refresh is sent, so the first ad does not wait
            // for it; the refresh only updates sdk_cmp_status.
            val gameAsset =
                startFirstOpenAppAds(
                    activity,
                    listener
                )
            val paramsBuilder = ConsentRequestParameters.Builder()
            // Tells UMP the user is not under the age of consent; requestCMPForm builds the same
            // parameters.
            paramsBuilder.setTagForUnderAgeOfConsent(false)
            val params = paramsBuilder.build()
            // With a null activity the refresh is skipped; startFirstOpenAppAds has already
            // reported CONTEXT_NOT_VALID to the listener in that case.
            if (activity != null) {
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    { onCmpRecheckUpdate(consentInformation) },
                    { error -> onCmpRecheckFail(error) }
                )
            }
            return gameAsset
        } else {
            requestCMPForm(activity, CmpCallbackWrapper(this, activity, listener))
            return null
        }
    }

    /**
     * Runs the consent check and, when UMP asks for it, shows the form; the outcome goes to
     * callback as true or false. callbackFunction is a shared holder, and each shown handler
     * invokes it only if it is still set, then clears it. isFormChecked is set once UMP has
     * answered. A null activity reports false at once.
     */
    fun requestCMPForm(activity: Activity?, callback: ((Boolean) -> Unit)?) {
        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.setTagForUnderAgeOfConsent(false)
        val params = paramsBuilder.build()

        val callbackFunction = Ref.ObjectRef<((Boolean) -> Unit)?>()
        // CmpRequestCallback wraps the caller's callback, which may itself be null.
        callbackFunction.element = CmpRequestCallback(callback)
        val isFormChecked = Ref.BooleanRef()

        // check form
        if (activity != null) {
            SDKTrackingController.customizeTracking(
                activity,
                "cmp_track",
                "action" to "check"
            )
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    onCmpCheckFormUpdate(
                        activity,
                        isFormChecked,
                        consentInformation,
                        callbackFunction,
                        this
                    )
                },
                {
                    onCmpCheckFormFail(
                        activity,
                        isFormChecked,
                        callbackFunction,
                        it
                    )
                }
            )
            // Launched right after the asynchronous request, so it runs alongside the UMP answer
            // and shares both Ref holders with the handlers above.
            mConfigUiScope.launch(block = CmpFormRoutine(isFormChecked, callbackFunction))
            return
        }
        // With no activity, UMP cannot be asked, so the result is false and the holder is cleared.
        callbackFunction.element?.invoke(false)
        callbackFunction.element = null
    }

    /**
     * Starts the first-open ad flow and returns the countdown timer that bounds it, or null when
     * the flow ends early. It records the splash activity name, clears the open-ad failure flag
     * and the first-open state, then checks context, the disable switch and ad-free status in that
     * order. Next it builds the callbacks, registers FullFirstAdsContinuation, picks a timeout,
     * launches one of three routines and starts FirstOpenCountdownTimer.
     */
    private fun startFirstOpenAppAds(
        activity: Activity?,
        listener: CommonAdsListenerAdapter?
    ): CountDownTimer? {
        // Saving the splash activity's class name can fail without stopping the flow, because any
        // error is swallowed.
        try {
            activity?.let {
                val activityName = activity.javaClass.name
                AppPreferences.getInstance(it).putString(
                    "SPLASH_NAME_SHF", activityName
                )
            }
        } catch (e: Throwable) {

        }

        // Reset before any early return, so a failure flag from a previous run is not seen by this
        // one.
        mOnOpenAdsLoadFail = false
        resetFirstOpenState()

        if (activity == null) {
            listener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to "start"
            )
            return null
        }
        // Launched on Dispatchers.Default after the context check but before the disable and
        // ad-free checks, so preloading starts for every non-null activity.
        getAdsScope().launch(Dispatchers.Default, block = FirstOpenPreloadRoutine(activity))

        if (IkmSdkUtils.isDisableShowFirstAds()) {
            listener?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.DISABLE_SHOW.getCode().toString(),
                "screen" to "start"
            )
            return null
        }


        // Refreshes the network state held by IkmSdkController before the ad-free check and the
        // load decisions below.
        IkmSdkController.reloadNetworkState(activity)

        if (!IkmSdkUtils.checkHasShowAds()) {
            listener?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.USER_PREMIUM.getCode().toString(),
                "screen" to "start"
            )
            return null
        }
        startFirstOpenSession()
        // PRE_SHOW is tracked under screen "start": as FULL when the first ad type is anything but
        // an open ad, otherwise as OPEN.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.getValue()) {
            SDKTrackingController.trackingAllAds(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                "unknown",
                "",
                null
            )
        } else {
            SDKTrackingController.trackingAllAds(
                ActionAdsName.OPEN,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                "unknown",
                "",
                null
            )
        }

        AppLogger.log(TAG_LOG + "FirstOpenApp time First Ads startTime")
        // Start of the flow, handed to both the reload callback and the no-ad callback.
        val startTime = System.currentTimeMillis()

        // Shared holder for the timer. It is filled only near the end of this method, yet the
        // callbacks built before that receive the holder, so they see whatever is stored later.
        // The early-show path below clears it.
        val countDownTimer = Ref.ObjectRef<CountDownTimer?>()

        val callbackReloadFirebase = Ref.ObjectRef<() -> Unit>()
        // Kept in a Ref, so FullFirstAdsContinuation receives the holder rather than a fixed
        // function.
        callbackReloadFirebase.element = FirstOpenReloadTask(
            activity,
            countDownTimer,
            startTime,
            this,
            listener
        )

        val funcFirstOpenNoAds = Ref.ObjectRef<() -> Unit>()
        funcFirstOpenNoAds.element = FirstOpenFailCallback(
            activity,
            countDownTimer,
            startTime,
            this,
            listener
        )

        val funcTimeOut = Ref.ObjectRef<(() -> Unit)?>()
        // Left null unless IkmSdkController.mEnableTimeOutShowOpenAd is set, which
        // setEnableTimeOutOpenAd controls. In that case the continuation gets no timeout action.
        if (IkmSdkController.mEnableTimeOutShowOpenAd) {
            funcTimeOut.element = OpenAdTimeoutCallback(
                listener
            )
        }

        // Marked as loading before the continuation is registered and before any routine launches,
        // so those routines see the flag already set.
        SplashAdsHelper.setFirstAdsLoading(true)
        addFullAdsContinuation(
            FullFirstAdsContinuation(
                activity,
                countDownTimer,
                callbackReloadFirebase,
                funcFirstOpenNoAds,
                this,
                funcTimeOut,
                listener
            )
        )

        val timeOut = Ref.LongRef()
        // Base timeout from preferences, defaulting to 12000 ms. Any stored value under 6000 ms is
        // replaced by 12000, not raised to 6000. Example: a stored 5000 gives 12000, while a
        // stored 8000 stays 8000.
        timeOut.element = PreferencesProvider.get().getLong("ik_sdk_timeout_first_ad", 12000L)
        if (timeOut.element < 6000L) {
            timeOut.element = 12000L
        }
        // Defaults to the base timeout and follows the same under-6000 rule. It matters only on
        // the first run, which first_init_ads_bmiksdk marks.
        var timeOutExtend =
            PreferencesProvider.get().getLong("ik_sdk_timeout_first_ad_extend", timeOut.element)
        if (timeOutExtend < 6000L) {
            timeOutExtend = 12000L
        }

        // Defaults to the base timeout and follows the same under-6000 rule. It is used only on
        // the open-ad load path below.
        var timeReloadFirebase =
            PreferencesProvider.get().getLong("ik_sdk_timeout_first_ad_reload", timeOut.element)
        if (timeReloadFirebase < 6000L) {
            timeReloadFirebase = 12000L
        }

        AppLogger.log("FirstOpenApp:timeOut:${timeOut.element},TimeExtend:$timeOutExtend,TimeReload:$timeReloadFirebase")

        // Flags shared with FirstOpenCountdownTimer. startFirstAds is set only on the open-ad load
        // path below, and isShowAds is not written in this method.
        val isShowAds = Ref.BooleanRef()
        val startFirstAds = Ref.BooleanRef()
        // On the first run ever, the timeout becomes the larger of base and extend; for example,
        // base 12000 and extend 20000 give 20000. The flag is cleared right after, before any show
        // path is chosen.
        if (PreferencesProvider.get().getBoolean("first_init_ads_bmiksdk", true)) {
            timeOut.element = if (timeOutExtend < timeOut.element) timeOut.element else timeOutExtend
        }
        PreferencesProvider.get().putBoolean("first_init_ads_bmiksdk", false)


        //check ad is available to show
        if (checkAvailableFirstAds()) {
            // When a first ad is already ready, the timer holder is cleared and the ad is shown at
            // once through checkShowFirstOpenAds, whose FirstOpenAdsListener is built from this
            // controller only. null is returned because no countdown is started.
            if (AppHandle.isFirstAdsReady()) {
                countDownTimer.element?.cancel()
                countDownTimer.element = null
                checkShowFirstOpenAds(
                    activity,
                    FirstOpenAdsListener(this)
                )
                return null
            }

            // Open-ad path: a first ad counts as available without forcing open but not with
            // needForceOpen, and the first ad type is an open ad. The timeout becomes the reload
            // value when it is above 6000, otherwise 70% of the current timeout. Since the reload
            // value was already floored, only exactly 6000 takes the 70% branch; for example, a
            // current 12000 becomes 12000 - 3600 = 8400.
            if (!checkAvailableFirstAds(needForceOpen = true)
                && getFirstAdsType() == FirstAdsType.OPEN_AD.getValue()
            ) {
                //check ad open to show
                val currentTimeOut = timeOut.element
                timeOut.element =
                    if (timeReloadFirebase > 6000L) {
                        timeReloadFirebase
                    } else {
                        currentTimeOut - (currentTimeOut * 0.3).toInt()
                    }
                startFirstAds.element = true
                getAdsScope().launch(Dispatchers.Main, block = FirstOpenLoadRoutine(this, activity))
                AppLogger.log("FirstOpenApp c1")
            } else {
                // Every other case where a first ad counts as available runs
                // FirstOpenFallbackRoutine, with the timeout as computed above.
                AppLogger.log("FirstOpenApp c2")
                getAdsScope().launch(Dispatchers.Main, block = FirstOpenFallbackRoutine(this, activity))
            }
        } else {
            // No first ad is available at all, so FirstOpenNoReadyRoutine runs, still bounded by
            // the countdown below.
            AppLogger.log("FirstOpenApp c3")
            getAdsScope().launch(Dispatchers.Main, block = FirstOpenNoReadyRoutine(this, activity))
        }
        AppLogger.log("FirstOpenApp:last timeOut:${timeOut.element}, isShowAds=${isShowAds.element}")
        // The timer ticks ten times over the timeout; for example, 12000 ms gives a tick every
        // 1200 ms. Long division drops any remainder.
        val interval = timeOut.element / 10
        // The timer gets the same Ref holders as the callbacks and routines, so a flag written by
        // one is visible to the others.
        val timer = FirstOpenCountdownTimer(
            timeOut,
            interval,
            countDownTimer,
            this,
            startFirstAds,
            isShowAds,
            activity
        )
        // Stored in the shared holder before start, so callbacks that already hold countDownTimer
        // can reach this timer.
        countDownTimer.element = timer
        timer.start()

        // try to load native ad
        if ((SplashAdsHelper.isNativeSplashEnabled() || SplashAdsHelper.isNativeFirstEnabled()) &&
            IkmSdkUtils.checkHasLoadAds()
        ) {
            // Native preloading needs a splash or first-screen native slot to be enabled and ad
            // loading to be allowed, and it runs only if the application context exists.
            SDKBaseApplication.context()?.let {
                getNativeAdsController()?.preloadAds(it)
            }
        }
        FirstOpenWatcher.watch(activity)
        // Returns the holder's current value rather than timer, so if a routine has already
        // cleared or replaced it, that change is what the caller gets.
        return countDownTimer.element
    }

    /**
     * Load-only counterpart of startFirstOpenAppAds's decision. It has the same three silent
     * guards, then runs FirstOpenShowRoutine only on the open-ad path and FirstOpenNoAdsRoutine
     * when no first ad is available; the remaining case does nothing. No timer, tracking or
     * listener is involved.
     */
    fun loadFirstOpenAppAd(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (IkmSdkUtils.isDisableShowFirstAds()) {
            return
        }

        if (!IkmSdkUtils.checkHasShowAds()) {
            return
        }

        if (checkAvailableFirstAds()) {
            if (!checkAvailableFirstAds(needForceOpen = true)
                && getFirstAdsType() == FirstAdsType.OPEN_AD.getValue()
            ) {
                //check ad open to show
                mConfigUiScope.launch(Dispatchers.Main, block = FirstOpenShowRoutine(this, activity))
            }
        } else {
            mConfigUiScope.launch(Dispatchers.Main, block = FirstOpenNoAdsRoutine(this, activity))
        }
    }

    fun preloadNativeAd(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        callback: CustomSDKAdsListenerAdapter? = null
    ) {
        // Returns silently when ad loading is not allowed, while the overload without an activity
        // reports onAdsLoadFail in that case. Both overloads load with the application context.
        if (!IkmSdkUtils.checkHasLoadAds()) {
            return
        }
        val context = SDKBaseApplication.context()
        if (context == null) {
            return
        }
        getNativeAdsController()?.let { manager ->
            getInstance().getBannerAdsDto(
                screen,
                NativeAdsLoadCallback(
                    manager,
                    context,
                    screen,
                    trackingScreen,
                    callback
                )
            )
        }
    }

    fun preloadNativeAd(
        screen: String,
        trackingScreen: String,
        callback: CustomSDKAdsListenerAdapter? = null
    ) {
        // A missing application context or a missing native controller still ends silently, with
        // no call to callback.
        if (!IkmSdkUtils.checkHasLoadAds()) {
            callback?.onAdsLoadFail()
            return
        }
        val context = SDKBaseApplication.context()
        if (context == null) {
            return
        }
        getNativeAdsController()?.let { manager ->
            getInstance().getBannerAdsDto(
                screen,
                NativeAdsLoadCallback(
                    manager,
                    context,
                    screen,
                    trackingScreen,
                    callback
                )
            )
        }
    }

    /**
     * Returns silently for a null activity and leaves callback uncalled. Otherwise
     * RewardedLoadRoutine runs on the main thread and receives callback.
     */
    fun loadRewardedAds(
        activity: Activity?,
        screen: String,
        callback: IkmLoadRewardAdListener?
    ) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(
            Dispatchers.Main,
            block = RewardedLoadRoutine(this, activity, screen, callback)
        )
    }

    /**
     * Override with no listener, which isRewardAdReady calls to start loading. It launches
     * RewardedAdsRoutine on the main thread.
     */
    override fun loadRewardedAds(
        activity: Activity?,
        screen: String
    ) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(Dispatchers.Main, block = RewardedAdsRoutine(this, activity, screen))
    }


    fun loadInAppOpenAds(trackingScreen: String) {
        mConfigUiScope.launch(Dispatchers.Main, block = InAppOpenRoutine(this, trackingScreen))
    }

    /**
     * Override that only raises mOnOpenAdsLoadFail; startFirstOpenAppAds clears the flag when it
     * next starts.
     */
    override fun onOpenAdsLoadFail() {
        mOnOpenAdsLoadFail = true
    }

    /**
     * Shows at once with no loading dialog. Every interstitial overload here ends in showFullAds,
     * most of them through a companion helper.
     */
    fun showInterstitialAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        adsListener: CommonAdsListenerAdapter?
    ) {
        runShowInterstitialAds(
            coreController = this,
            activity = activity,
            screen = screen,
            trackingScreen = trackingScreen,
            adsListener = adsListener
        )
    }

    fun showInterstitialAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        delayTime: Long = 100L,
        adsListener: CommonAdsListenerAdapter?
    ) {
        // Posts to the main looper after delayTime ms, 100 by default. The guards in showFullAds
        // run only when the post fires, so they see the state at that moment, not at call time.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                runShowInterstitialAds(
                    coreController = this,
                    activity = activity,
                    screen = screen,
                    trackingScreen = trackingScreen,
                    adsListener = adsListener
                )
            },
            delayTime
        )
    }

    fun showInterstitialAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        showLoading: Boolean,
        adsListener: CommonAdsListenerAdapter?
    ) {
        // Same as the immediate overload, but showLoading is passed on to showFullAds.
        runShowInterstitialAdsWithLoading(
            coreController = this,
            activity = activity,
            screen = screen,
            trackingScreen = trackingScreen,
            showLoading = showLoading,
            adsListener = adsListener
        )
    }

    fun showInterstitialAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        delayTime: Long = 100L,
        showLoading: Boolean,
        adsListener: CommonAdsListenerAdapter?
    ) {
        // Delayed version of the showLoading overload, posted to the main looper.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                runShowInterstitialAdsWithLoading(
                    coreController = this,
                    activity = activity,
                    screen = screen,
                    trackingScreen = trackingScreen,
                    showLoading = showLoading,
                    adsListener = adsListener
                )
            },
            delayTime
        )
    }

    fun showInterstitialAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        showLoading: Boolean,
        loadingCallback: SDKDialogLoadingCallback? = null,
        adsListener: CommonAdsListenerAdapter?
    ) {
        // The only overload that passes a custom loading callback. It calls showFullAds directly
        // on the calling thread.
        showFullAds(
            activity = activity,
            screen = screen,
            trackingScreen = trackingScreen,
            showLoading = showLoading,
            loadingCallback = loadingCallback,
            adsListener = adsListener
        )
    }

    fun showInterstitialAdsWithBlockTime(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        blockTimeShowAds: Long = mBlockTimeShowAds,
        delayTime: Long = 100L,
        showLoading: Boolean,
        adsListener: CommonAdsListenerAdapter?
    ) {
        // Lets the caller override the minimum gap since the last dismissed ad, which defaults to
        // mBlockTimeShowAds. For example, 0 turns the gap check off, because the elapsed time is
        // never below 0 under a forward-running clock.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                runShowInterstitialAdsWithBlockTime(
                    coreController = this,
                    activity = activity,
                    screen = screen,
                    blockTimeShowAds = blockTimeShowAds,
                    trackingScreen = trackingScreen,
                    showLoading = showLoading,
                    adsListener = adsListener
                )
            },
            delayTime
        )
    }

    fun loadInterstitialAds(
        activity: Activity?,
        screenAds: String,
        trackingScreen: String
    ) {
        // Loads as an in-app screen with backup loading enabled. The override below finds its own
        // activity from ActivityTracker.
        loadInterstitialAds(
            screenAds,
            ScreenAds.IN_APP,
            trackingScreen,
            true
        )
    }

    override fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        enableLoadBackUpAds: Boolean,
        enableResetReload: Boolean
    ) {
        // Uses the last non-null entry in ActivityTracker.activities as the context. The method
        // returns quietly when there is none or when the app is not alive.
        val activity = ActivityTracker.activities.filter { it.value != null }.values.lastOrNull()
        if (activity == null) {
            AppLogger.logWarning(TAG_LOG + " loadBackupInterstitialAds, act null")
            return
        }

        if (!ActivityTracker.isAppAlive) {
            AppLogger.log(TAG_LOG + " loadFullAdsWithId, app not alive")
            return
        }

        val context = WeakReference(activity).get() ?: return
        getInterAdsController()?.loadAds(
            context,
            screenAds,
            trackingScreen
        )

        // A backup interstitial routine launches on the main thread after the main load, unless
        // screenType is START or START_CUSTOM or backup loading is disabled.
        if (screenType != ScreenAds.START &&
            screenType != ScreenAds.START_CUSTOM && enableLoadBackUpAds
        ) {
            AppLogger.logWarning(TAG_LOG + " loadBackupInterstitialAds, start")
            mConfigUiScope.launch(Dispatchers.Main, block = BackupInterstitialRoutine(this))
        }
    }

    /**
     * Refusals come in this order: a missing activity, another ad showing, a missing reward
     * controller. Each is reported to adsListener and tracked as Rewarded under trackingScreen.
     * With showLoading, the dialog appears only when an ad is already ready, and
     * RewardedLoadingRoutine takes over. Without showLoading, the controller shows directly,
     * wrapped in RewardedListenerWrapper.
     */
    fun showRewardedAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        adsListener: CustomSDKRewardedAdsListener,
        showLoading: Boolean = true
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            AppLogger.log(TAG_LOG + " showRewardedAds context null")
            adsListener.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (isAnOtherAdsShowing()) {
            adsListener.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.OTHER_ADS_SHOWING.getCode().toString(),
                "screen" to trackingScreen
            )
            AppLogger.log(TAG_LOG + " showRewardedAds block is ads showing")
            return
        }
        AppLogger.log(TAG_LOG + " showRewardedAds tracking show Reward")
        if (getRewardAdsController(context) == null) {
            AppLogger.log(TAG_LOG + " showRewardedAds controller null")
            adsListener.onAdsShowFail(SDKErrorCode.NOT_READY_CONTROLLER.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.NOT_READY_CONTROLLER.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (showLoading) {
            val haveLoadedAd = getRewardAdsController(activity)?.isAdReady() ?: false
            // The same holder goes to the dialog's failure callback and to the routine, so both
            // work on one flag.
            val timeOut = Ref.BooleanRef()

            // Example: a ready ad with showLoading true gives the dialog and then the routine. A
            // not-ready ad gives no dialog here, only the routine with haveLoadedAd false.
            if (haveLoadedAd) {
                showDialogLoading(
                    onShowFail = DialogDismissCallback(timeOut)
                )
            }

            mConfigUiScope.launch(
                Dispatchers.Main,
                block = RewardedLoadingRoutine(
                    haveLoadedAd,
                    timeOut,
                    this,
                    context,
                    screen,
                    trackingScreen,
                    adsListener
                )
            )
        } else {
            getRewardAdsController(context)?.showAd(
                context,
                screen,
                trackingScreen,
                RewardedListenerWrapper(
                    adsListener,
                    trackingScreen
                )
            )
        }
    }

    /**
     * Same flow as the other overload, but loadingCallback goes both to showDialogLoading, which
     * prefers it over the registered callback, and to RewardedShowRoutine. The wrappers here are
     * DialogDismissWrapper and RewardedCallbackWrapper.
     */
    fun showRewardedAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        showLoading: Boolean = true,
        loadingCallback: SDKDialogLoadingCallback? = null,
        adsListener: CustomSDKRewardedAdsListener
    ) {
        val context = WeakReference(activity).get()
        if (context == null) {
            AppLogger.log(TAG_LOG + " showRewardedAds context null")
            adsListener.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (isAnOtherAdsShowing()) {
            adsListener.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.OTHER_ADS_SHOWING.getCode().toString(),
                "screen" to trackingScreen
            )
            AppLogger.log(TAG_LOG + " showRewardedAds block is ads showing")
            return
        }
        AppLogger.log(TAG_LOG + " showRewardedAds tracking show Reward")
        if (getRewardAdsController(context) == null) {
            AppLogger.log(TAG_LOG + " showRewardedAds controller null")
            adsListener.onAdsShowFail(SDKErrorCode.NOT_READY_CONTROLLER.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Rewarded",
                "code" to SDKErrorCode.NOT_READY_CONTROLLER.getCode().toString(),
                "screen" to trackingScreen
            )
            return
        }
        if (showLoading) {
            val haveLoadedAd = getRewardAdsController(activity)?.isAdReady() ?: false
            val timeOut = Ref.BooleanRef()

            if (haveLoadedAd) {
                showDialogLoading(
                    customCallback = loadingCallback,
                    onShowFail = DialogDismissWrapper(timeOut)
                )
            }

            mConfigUiScope.launch(
                Dispatchers.Main,
                block = RewardedShowRoutine(
                    haveLoadedAd,
                    timeOut,
                    loadingCallback,
                    this,
                    context,
                    screen,
                    trackingScreen,
                    adsListener
                )
            )
        } else {
            getRewardAdsController(context)?.showAd(
                context,
                screen,
                trackingScreen,
                RewardedCallbackWrapper(
                    adsListener,
                    trackingScreen
                )
            )
        }
    }

    /**
     * Shared core for every interstitial show. onAdsPreShow fires before any check, so a listener
     * can receive onAdsPreShow followed by onAdsShowFail. Every refusal also calls
     * resetFullAdsState. After the context and busy checks come the frequency gate and the ad-free
     * check. On success it records whether the interstitial is ready and launches
     * FullAdsShowRoutine on getAdsScope().
     */
    private fun showFullAds(
        activity: Activity?,
        screen: String,
        blockTimeShowAds: Long = mBlockTimeShowAds,
        trackingScreen: String,
        showLoading: Boolean,
        loadingCallback: SDKDialogLoadingCallback? = null,
        adsListener: CommonAdsListenerAdapter?
    ) {
        val weakContext = WeakReference(activity)
        val context = weakContext.get()
        adsListener?.onAdsPreShow()
        if (context == null) {
            AppLogger.log(TAG_LOG + " showFullAds context null")
            adsListener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to trackingScreen
            )
            resetFullAdsState()
            return
        }
        if (isAnOtherAdsShowing()) {
            adsListener?.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.getCode())
            resetFullAdsState()
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.OTHER_ADS_SHOWING.getCode().toString(),
                "screen" to trackingScreen
            )
            AppLogger.log(TAG_LOG + " showFullAds block is ads showing")
            return
        }
        AppLogger.log(TAG_LOG + " showFullAds tracking show FullAds")

        val currentTimeMillis = System.currentTimeMillis()
        // Screens other than START and START_CUSTOM are refused with SHOW_ADS_FAST when the last
        // dismissal is more recent than blockTimeShowAds. Example: with a block of 30000 ms, a
        // dismissal 12000 ms ago is refused, since 12000 < 30000; one 31000 ms ago passes.
        if (screen != ScreenAds.START.getValue() &&
            screen != ScreenAds.START_CUSTOM.getValue() &&
            currentTimeMillis - getTimeLastDismissAds() < blockTimeShowAds
        ) {
            adsListener?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.getCode())
            resetFullAdsState()
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.SHOW_ADS_FAST.getCode().toString(),
                "screen" to trackingScreen
            )
            AppLogger.log(
                TAG_LOG + " showFullAds block time: " + (currentTimeMillis - getTimeLastDismissAds())
            )
            return
        }

        try {
            if (IkmSdkUtils.checkHasShowAds()) {
                // Readiness is read once here and passed in a Ref, so the routine and this method
                // share one holder.
                val isInterReady = Ref.BooleanRef()
                if (getInterAdsController()?.isAdReady() == true) {
                    isInterReady.element = true
                }
                getAdsScope().launch(
                    block = FullAdsShowRoutine(
                        this,
                        screen,
                        adsListener,
                        trackingScreen,
                        showLoading,
                        isInterReady,
                        loadingCallback,
                        context
                    )
                )
            } else {
                adsListener?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.getCode())
                AppLogger.log(TAG_LOG + " showFullAds error, cannot show")
                resetFullAdsState()
                SDKTrackingController.customizeTracking(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Interstitial",
                    "code" to SDKErrorCode.USER_PREMIUM.getCode().toString(),
                    "screen" to trackingScreen
                )
            }
        } catch (e: Exception) {
            // Covers exceptions from the ad-free check and from the launch call. An exception
            // inside the launched coroutine is not caught here, because launch returns before the
            // routine runs.
            adsListener?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.getCode())
            AppLogger.log(e.message.toString())
            resetFullAdsState()
            SDKTrackingController.customizeTracking(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.RUNNING_EXCEPTION.getCode().toString(),
                "screen" to trackingScreen
            )
        }
    }

    /**
     * Enabling always takes effect, but the duration is stored only when it is above 5000 ms; for
     * example, 4000 keeps the previous value while the switch still turns on. The switch decides
     * whether startFirstOpenAppAds builds OpenAdTimeoutCallback.
     */
    fun setEnableTimeOutOpenAd(
        enable: Boolean,
        timeOut: Long = 25000L
    ) {
        IkmSdkController.mEnableTimeOutShowOpenAd = enable
        if (timeOut > 5000L) {
            IkmSdkController.mTimeOutShowOpenAd = timeOut
        }
    }

    /**
     * Same pattern with a 10000 ms floor: a value of exactly 10000 is ignored, while 10001 is
     * stored.
     */
    fun setEnableTimeOutInterAd(
        enable: Boolean,
        timeOut: Long = 30000L
    ) {
        IkmSdkController.mEnableTimeOutShowInterstitialAd = enable
        if (timeOut > 10000L) {
            IkmSdkController.mTimeOutShowInterstitialAd = timeOut
        }
    }

    /**
     * A null activity returns without calling callback. Otherwise NativeExitShowRoutine runs on
     * the main thread with the container as given, which may be null.
     */
    fun showNativeExitAds(
        activity: Activity?,
        viewContain: ViewGroup?,
        screen: String,
        callback: CustomSDKAdsListenerAdapter?,
        layoutType: AdsLayoutType = AdsLayoutType.EXIT_LAYOUT
    ) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(
            Dispatchers.Main,
            block = NativeExitShowRoutine(
                screen,
                this,
                viewContain,
                callback,
                activity,
                layoutType
            )
        )
    }

    /**
     * A null activity returns without calling callback. Otherwise NativeExitLoadRoutine runs on
     * the main thread with both screen names.
     */
    fun loadNativeExitAds(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        callback: CustomSDKAdsListenerAdapter?
    ) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(
            Dispatchers.Main,
            block = NativeExitLoadRoutine(
                this,
                screen,
                activity,
                trackingScreen,
                callback
            )
        )
    }

    companion object {

        const val TAG_LOG: String = "CoreController_"

        private var instance: SDKBaseController? = null

        @Synchronized
        fun getInstance(): SDKBaseController {
            if (instance == null) {
                instance = SDKBaseController()
            }
            return instance as SDKBaseController
        }

        /**
         * Stores UMP's current canRequestAds answer in sdk_cmp_status, and the next
         * showFirstOpenAppAds picks its branch from it. Both true and false are written, so a
         * withdrawn consent is picked up as well.
         */
        fun onCmpRecheckUpdate(consentInformation: ConsentInformation) {
            AppLogger.log("cmp recheck onUpdate")
            if (consentInformation.canRequestAds()) {
                SdkPreferences.putBoolean(
                    "sdk_cmp_status", true
                )
            } else {
                SdkPreferences.putBoolean(
                    "sdk_cmp_status", false
                )
            }
        }

        /**
         * Leaves sdk_cmp_status as it was, so the cached consent keeps deciding the next run after
         * a failed refresh.
         */
        fun onCmpRecheckFail(error: FormError) {
            AppLogger.log("cmp recheck onFail")
        }

        /**
         * Runs once UMP has refreshed the consent info. It marks the check as answered, then asks
         * UMP to load and show the form if one is required. Whether or not a form appears,
         * onCmpFormResult then turns UMP's canRequestAds into the result.
         */
        private fun onCmpCheckFormUpdate(
            activity: Activity?,
            isFormChecked: Ref.BooleanRef,
            consentInformation: ConsentInformation,
            callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
            coreController: SDKBaseController
        ) {
            AppLogger.log("cmp checkForm onUpdate")
            SDKTrackingController.customizeTracking(
                activity,
                "cmp_track",
                "action" to "needed"
            )
            isFormChecked.element = true
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity
            ) { formError: FormError? ->
                onCmpFormResult(
                    consentInformation,
                    activity,
                    callbackFunction,
                    coreController,
                    formError
                )
            }
        }

        /**
         * A failed consent-info request counts as no consent needed: it tracks no_need, marks the
         * check as answered and reports true so the ad flow can go on.
         */
        private fun onCmpCheckFormFail(
            activity: Activity?,
            isFormChecked: Ref.BooleanRef,
            callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
            error: FormError
        ) {
            AppLogger.log("cmp check onFail")

            SDKTrackingController.customizeTracking(
                activity,
                "cmp_track",
                "action" to "no_need"
            )
            isFormChecked.element = true
            callbackFunction.element?.invoke(true)
            callbackFunction.element = null

        }

        /**
         * Reports true when UMP now allows ad requests and false otherwise, clearing the holder
         * each time. The outcome is read from canRequestAds alone. The first time consent becomes
         * allowed, it stores true and initializes MobileAds, preferring the application context
         * over the activity. The caller's callback runs before that initialize call.
         */
        private fun onCmpFormResult(
            consentInformation: ConsentInformation,
            activity: Activity?,
            callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>,
            coreController: SDKBaseController,
            formError: FormError?
        ) {
            if (consentInformation.canRequestAds()) {
                //save cmp
                AppLogger.log("cmp check showForm canLoadAd")
                SDKTrackingController.customizeTracking(
                    activity,
                    "cmp_track",
                    "action" to "confirmed"
                )
                callbackFunction.element?.invoke(true)
                callbackFunction.element = null
                if (!SdkPreferences.getBoolean("sdk_cmp_status")) {
                    SdkPreferences.putBoolean(
                        "sdk_cmp_status", true
                    )
                    if (activity != null) {
                        MobileAds.initialize(
                            SDKBaseApplication.context() ?: activity
                        )
                    }
                }
            } else {
                AppLogger.log("cmp check showForm disable")

                SDKTrackingController.customizeTracking(
                    activity,
                    "cmp_track",
                    "action" to "confirm_fail"
                )
                callbackFunction.element?.invoke(false)
                callbackFunction.element = null
            }
        }

        /**
         * Fixes showLoading to false and uses the default block time with no loading callback.
         */
        private fun runShowInterstitialAds(
            coreController: SDKBaseController,
            activity: Activity?,
            screen: String,
            trackingScreen: String,
            adsListener: CommonAdsListenerAdapter?
        ) {
            coreController.showFullAds(
                activity = activity,
                screen = screen,
                trackingScreen = trackingScreen,
                showLoading = false,
                adsListener = adsListener
            )
        }

        /**
         * Passes showLoading through with the default block time and no loading callback.
         */
        private fun runShowInterstitialAdsWithLoading(
            coreController: SDKBaseController,
            activity: Activity?,
            screen: String,
            trackingScreen: String,
            showLoading: Boolean,
            adsListener: CommonAdsListenerAdapter?
        ) {
            coreController.showFullAds(
                activity = activity,
                screen = screen,
                trackingScreen = trackingScreen,
                showLoading = showLoading,
                adsListener = adsListener
            )
        }

        /**
         * The only helper that forwards a caller-chosen block time to showFullAds.
         */
        private fun runShowInterstitialAdsWithBlockTime(
            coreController: SDKBaseController,
            activity: Activity?,
            screen: String,
            blockTimeShowAds: Long,
            trackingScreen: String,
            showLoading: Boolean,
            adsListener: CommonAdsListenerAdapter?
        ) {
            coreController.showFullAds(
                activity = activity,
                screen = screen,
                blockTimeShowAds = blockTimeShowAds,
                trackingScreen = trackingScreen,
                showLoading = showLoading,
                adsListener = adsListener
            )
        }
    }
}

/*
 * Hosts banner and native ads inside a FrameLayout and sends load requests through a shared set of
 * checks to the banner and native controllers obtained from SDKBaseController. The public entry
 * points record the screen and tracking screen, reset the adLoaded, adLoading and recall flags and
 * wrap the caller's listener in a dedicated listener object. They then check context, visibility
 * and whether ads may load, and ask the controller for the screen's ad configuration. The
 * configuration callbacks and the private load and reload helpers inflate a container, set up the
 * shimmer placeholder, send a PRE_SHOW tracking event and hand the container to a controller.
 * Layout choices such as layoutRes, adLayout, shimmerLayoutRes and fullView are instance state
 * read by later loads, so enableFullView and setCustomNativeAdLayout take effect only on loads
 * started after them.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.android.sdk.R
import com.meltato.android.sdk.SDKBaseApplication
import com.meltato.android.sdk.SDKBaseController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.tracking.SDKTrackingController
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * A FrameLayout whose children are the ad containers inflated by the load paths; the state fields
 * below are shared between the public entry points and the listener and callback objects that
 * receive this view.
 */
open class IkmWidgetAdView : FrameLayout {
    /**
     * Reset to false at the start of every load entry point and read through isAdLoaded; the
     * listener and callback objects built in this class are given this view.
     */
    private var adLoaded = false
    /**
     * Set to true only by reCallLoadAd and back to false by loadAd and loadNativeWithAdView;
     * loadAdFS, loadNativeFullScreen and loadSAWAd leave it unchanged.
     */
    private var recall = false
    /**
     * Set to true at the start of every load entry point, before any of the checks can fail.
     */
    private var adLoading = false

    /**
     * The setter ignores any value that is null or whose loadedAd is null and keeps the previous
     * one, so assigning null cannot clear it; destroyAd passes its loadedAd to destroyNativeViews.
     */
    var ccAdView: BaseLoadedAdsDto<*>? = null
        set(value) {
            if (value?.loadedAd == null) return
            field = value
        }

    /**
     * Holds an ad object of any type; destroyAd passes it to destroyNativeViews, which acts only
     * when it is a NativeAd.
     */
    var currentAdViewItem: Any? = null
    /**
     * Container layout id; enableFullView, loadAdFS, loadNativeFullScreen, setCustomNativeAdLayout
     * and the layout-taking loadAd overloads overwrite it.
     */
    private var layoutRes: Int = R.layout.layout_native_ad_contain
    /**
     * Custom native layout stored by loadAdFS, loadNativeFullScreen, setCustomNativeAdLayout and
     * the layout-taking loadAd overloads.
     */
    private var adLayout: IkmWidgetAdLayout? = null
    /**
     * Placeholder layout inflated into the shimmer container; 0 means no placeholder, and the
     * container is then hidden even when enableShimmer is true.
     */
    private var shimmerLayoutRes = R.layout.shimmer_loading_native
    private val customControlLayoutRes = R.layout.layout_custom_native_control
    /**
     * Screen key of the last load; reCallLoadAd requests configuration for whatever value this
     * holds.
     */
    private var screen = ""
    /**
     * Screen name sent with tracking events; the public loads default it to screen.
     */
    private var trackingScreen = ""
    /**
     * Stored by the main loadAd, which also passes the same layout type to LoadAdBannerCallback
     * directly.
     */
    private var layoutType = AdsLayoutType.NORMAL_LAYOUT
    /**
     * loadAd and loadSAWAd set OLD and loadNativeWithAdView sets WITH_AD_VIEW; reCallLoadAd
     * reloads only in OLD mode.
     */
    private var loadMode = LoadMode.OLD
    /**
     * Read by the shimmer setup in the native helpers, by loadBannerAds and by mapCallBackup; open
     * so subclasses can override it.
     */
    open var enableShimmer = true
    /**
     * Set to the container inflated by loadAdFS, loadNativeFullScreen and the no-configuration
     * branch of loadSAWAd; mapCallBackup reloads the backup banner into it and passes null until
     * one of those has run.
     */
    private var adContainer: ViewGroup? = null
    /**
     * Set only by enableFullView and never reset in this class; makes the layout-taking loadAd
     * overloads pick the full container instead of the custom one.
     */
    private var fullView = false

    companion object {
        /**
         * Decides what reCallLoadAd may do: OLD reloads through getBannerAdsDto, while
         * WITH_AD_VIEW belongs to a load into a caller-supplied IkmNativeAdView and is not
         * reloaded.
         */
        enum class LoadMode {
            OLD,
            WITH_AD_VIEW
        }

        /**
         * Prefix placed on every log line this view writes.
         */
        const val TAG_LOG = "IkmWidgetAdView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        inflatePreviewLayout(context, attrs)
    }

    /**
     * The constructor the other two delegate to; after the FrameLayout is set up it inflates the
     * optional preview layout named in the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflatePreviewLayout(context, attrs)
    }

    fun isAdLoaded(): Boolean = adLoaded

    fun isAdLoading(): Boolean = adLoading

    fun isRecall(): Boolean = recall

    /**
     * Picks the first banner detail with enableAds true and reloads it into adContainer with the
     * dto's collapse flag. Example: details [native enabled, banner disabled, banner enabled]
     * select the third entry.
     */
    private fun mapCallBackup(
        loadedAd: BannerAdsDto?,
        adListener: CustomSDKAdsListenerAdapter?,
        context: Context,
        screen: String,
        trackingScreen: String
    ) {
        // A fresh scope on the main dispatcher is created for each call, so the view work in
        // reLoadBannerAds runs on the UI thread; nothing here keeps or cancels the scope.
        CoroutineScope(Dispatchers.Main).launch {
            val backupAds = loadedAd?.adsDetails?.firstOrNull {
                it.adsType == AdsType.BANNER_AD.value && it.enableAds
            }
            // A null dto and a dto without an enabled banner end the same way, through
            // onAdsLoadFail, without touching the view.
            if (loadedAd == null || backupAds == null) {
                adListener?.onAdsLoadFail()
                return@launch
            }
            reLoadBannerAds(
                context,
                adContainer,
                screen,
                trackingScreen,
                enableShimmer,
                backupAds,
                loadedAd.isCollapseBanner,
                adListener
            )
        }
    }

    /**
     * Reload path for a backup banner: checks the context, sends a BANNER PRE_SHOW event marked
     * reload=yes, then asks the banner controller to reload into viewGroup with its last argument
     * set to true. When viewGroup is null, only the tracking event is sent.
     */
    private fun reLoadBannerAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        useShimmer: Boolean,
        adsDetail: AdsDetail,
        collapsible: Boolean,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        // Wrapping a parameter in a WeakReference and reading it at once yields the same
        // reference, so this is a plain null check on context.
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            adListener?.onAdsLoadFail()
            return
        }
        // Built before the controller call so the exception path can report through the caller's
        // listener.
        val loadFail = ReLoadBannerAdsOnFail(adListener)
        // tracking
        SDKTrackingController.trackingAllAds(
            ActionAdsName.BANNER, StatusAdsResult.PRE_SHOW,
            trackingScreen, ActionWithAds.SHOW_ADS,
            "unknown", "", null, Pair("reload", "yes")
        )
        if (viewGroup != null) {
            try {
                // ReLoadBannerAdsCallback receives both the caller's listener and loadFail.
                SDKBaseController.getInstance().getBannerAdsController()
                    ?.reloadBannerAds(
                        ctx,
                        viewGroup,
                        screen,
                        adsDetail,
                        collapsible,
                        trackingScreen,
                        useShimmer,
                        ReLoadBannerAdsCallback(adListener, loadFail),
                        true
                    )
            } catch (e: Exception) {
                // The first catch only logs; loadFail runs only if that logging itself throws.
                try {
                    AppLogger.logError("$TAG_LOG loadBannerAds,reinflate shimmer: ${e.stackTraceToString()}")
                } catch (e: Exception) {
                    loadFail.invoke()
                    AppLogger.logError("$TAG_LOG loadBannerAds ," + e.stackTraceToString())
                }
            }
        }
    }

    /**
     * With a valid resource in the preview attribute, that layout is inflated into this view. When
     * the attribute is present but holds no resource, getResourceId returns the -1 default and the
     * banner control layout is inflated instead. When the attribute is absent, nothing is added.
     */
    private fun inflatePreviewLayout(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // apply returns the TypedArray itself, so recycle runs on it after the block and
            // returns it to the pool as Android requires.
            context.obtainStyledAttributes(attrs, R.styleable.IkmWidgetAdView).apply {
                if (hasValue(R.styleable.IkmWidgetAdView_ikwad_preview_layout)) {
                    val resId = getResourceId(R.styleable.IkmWidgetAdView_ikwad_preview_layout, -1)
                    if (resId != -1) {
                        LayoutInflater.from(context).inflate(resId, this@IkmWidgetAdView, true)
                    } else {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_banner_control, this@IkmWidgetAdView, true)
                    }
                }
            }.recycle()
        }
    }

    /**
     * Shows a native banner for adsDetail in viewGroup. It checks the context and viewGroup, sends
     * a NATIVE_BANNER PRE_SHOW event, builds a listener carrying this view, the loaded dto and
     * both screens, and hands everything to the native controller with a callback bound to this
     * view.
     */
    private fun loadNativeBannerAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutAds: AdsLayoutType,
        useShimmer: Boolean,
        adsDetail: AdsDetail,
        loadedAd: BannerAdsDto?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG loadNativeBannerAds , context null")
            adListener?.onAdsLoadFail()
            return
        }
        if (viewGroup == null) {
            AppLogger.logError("$TAG_LOG loadNativeBannerAds , viewGroup null")
            adListener?.onAdsLoadFail()
            return
        }
        // Invoked only from the catch below, when the tracking call, the listener construction or
        // the controller call throws.
        val loadFail = NativeBannerAdsOnFail(adListener)
        try {
            // tracking
            SDKTrackingController.trackingAllAds(
                ActionAdsName.NATIVE_BANNER, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null
            )
            // The listener is given this view and the dto along with the caller's adapter and both
            // screen names.
            val onAdListener = NativeBannerAdsListener(
                this,
                loadedAd,
                adListener,
                ctx,
                screen,
                trackingScreen
            )
            AppLogger.logError("$TAG_LOG loadNativeBannerAds ,start show")
            SDKBaseController.getInstance().getNativeAdsController()
                ?.showNativeBannerAds(
                    ctx,
                    viewGroup,
                    screen,
                    adsDetail,
                    trackingScreen,
                    onAdListener,
                    layoutAds,
                    useShimmer,
                    callback = NativeBannerAdsCallback(this),
                )
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeBannerAds ," + e.stackTraceToString())
        }
    }

    /**
     * Reload counterpart of loadNativeBannerAds with the same checks. The tracking event carries
     * reload=yes, and the controller's reload method is called with an extra true flag and its own
     * listener, failure and callback classes.
     */
    private fun reloadNativeBannerAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutAds: AdsLayoutType,
        useShimmer: Boolean,
        adsDetail: AdsDetail,
        loadedAd: BannerAdsDto?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG reloadNativeBannerAds , context null")
            adListener?.onAdsLoadFail()
            return
        }
        if (viewGroup == null) {
            AppLogger.logError("$TAG_LOG reloadNativeBannerAds , viewGroup null")
            adListener?.onAdsLoadFail()
            return
        }
        val loadFail = ReloadNativeBannerAdsOnFail(adListener)
        try {
            // tracking
            SDKTrackingController.trackingAllAds(
                ActionAdsName.NATIVE_BANNER, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null, Pair("reload", "yes")
            )
            val onAdListener = ReloadNativeBannerAdsListener(
                this,
                loadedAd,
                adListener,
                ctx,
                screen,
                trackingScreen
            )
            AppLogger.logError("$TAG_LOG reloadNativeBannerAds ,start show")
            SDKBaseController.getInstance().getNativeAdsController()
                ?.reloadNativeBannerAds(
                    ctx,
                    viewGroup,
                    screen,
                    adsDetail,
                    trackingScreen,
                    onAdListener,
                    layoutAds,
                    useShimmer,
                    true,
                    callback = ReloadNativeBannerAdsCallback(this),
                )
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG reloadNativeBannerAds ," + e.stackTraceToString())
        }
    }

    /**
     * Releases both held ad objects; only NativeAd values are destroyed and other types are
     * ignored.
     */
    fun destroyAd() {
        destroyNativeViews(ccAdView?.loadedAd)
        destroyNativeViews(currentAdViewItem)
    }

    /**
     * Later layout-taking loadAd overloads see fullView and switch layoutRes to the full
     * container; until then layoutRes is the custom container.
     */
    fun enableFullView() {
        fullView = true
        layoutRes = R.layout.layout_native_ad_contain_custom
    }

    /**
     * Main entry point. It uses the application context from SDKBaseApplication instead of the
     * activity argument, stores the screen, tracking screen, layout type and OLD mode, and resets
     * the flags. It then runs three checks before requesting the screen's banner configuration.
     */
    fun loadAd(
        activity: Context?,
        screen: String,
        trackingScreen: String = screen,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        listenerAdapter: CustomSDKAdsListenerAdapter?
    ) {
        // The activity parameter is not read; a missing application context fails the load at
        // once.
        val ctx = SDKBaseApplication.context()
        this.screen = screen
        this.trackingScreen = trackingScreen
        loadMode = LoadMode.OLD
        this.layoutType = layoutType
        adLoaded = false
        adLoading = true
        recall = false
        // Wraps the caller's listener; each early exit below reports through it.
        val loadFailAdListener = LoadAdListener(listenerAdapter, this)
        if (ctx == null) {
            AppLogger.logInfo("$TAG_LOG handleShowBannerAdsType viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        // Only GONE stops the load; an INVISIBLE view still loads.
        if (visibility == View.GONE) {
            AppLogger.logInfo("$TAG_LOG handleShowBannerAdsType viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        // can hide ads banner
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG can not show")
            // The load continues when ads may load, or when they may not but a native ad is
            // already ready. Example: checkHasLoadAds false and isNativeAdReady true proceeds;
            // both false fails here.
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadFailAdListener.onAdsLoadFail()
                return
            }
        }
        // The remaining steps of this load happen in LoadAdBannerCallback once the controller
        // delivers the screen's configuration.
        SDKBaseController.getInstance().getBannerAdsDto(
            screen,
            LoadAdBannerCallback(loadFailAdListener, this, ctx, screen, trackingScreen, layoutType)
        )
    }

    /**
     * Full-screen native load. It forces the full container and no shimmer placeholder, and
     * resolves an ad detail for the screen, falling back to a default AdMob native detail. It
     * inflates a fresh container into this view and asks the native controller to show it full
     * screen with layoutAd. Unlike loadAd, it does not check visibility or change loadMode or
     * recall.
     */
    fun loadAdFS(
        context: Context?,
        layoutAd: IkmWidgetAdLayout,
        screen: String,
        trackingScreen: String = screen,
        callback: CustomSDKAdsListenerAdapter?
    ) {
        layoutRes = R.layout.layout_native_ad_contain_full
        adLayout = layoutAd
        // With 0 here, the shimmer step below hides the container on both of its branches.
        shimmerLayoutRes = 0
        this.screen = screen
        this.trackingScreen = trackingScreen
        adLoaded = false
        adLoading = true
        val loadFailAdListener = LoadAdFsListener(callback, this)
        if (context == null) {
            AppLogger.logInfo("$TAG_LOG loadAdFS viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG loadAdFS can not show")
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadFailAdListener.onAdsLoadFail()
                return
            }
        }
        // Default unit id read from SDKDataHolder; runCatching leaves it empty if the lookup
        // throws, and a null result also becomes empty.
        var defaultAdUnitId = ""
        if ("V2bNaARhAU61pZy3sb/WJxaVryDNHK6TCdqNJOPHJUhOiAK9RTPPh2XI+r925fkN".isNotBlank()) {
            runCatching {
                defaultAdUnitId =
                    SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJxaVryDNHK6TCdqNJOPHJUhOiAK9RTPPh2XI+r925fkN")
                        ?: ""
            }
        }
        // Fallback detail: AdMob, native type, the default id, enabled; replaced below by the
        // screen's own detail when that has a usable id.
        var firstAds =
            AdsDetail(AdsName.AD_MOB.value, defaultAdUnitId, AdsType.NATIVE_AD.value, true)
        // Runs when the controller supplies the screen's native detail, which may be null; the
        // view's old children are cleared first.
        SDKBaseController.getInstance().getNativeAdsDetailDto(this.screen) { adsDetail ->
            this@IkmWidgetAdView.removeAllViews()
            // The screen's detail wins only with a non-blank id for its own network. Example: a
            // detail with a blank id keeps the default, and if the default is blank too the load
            // fails.
            if (adsDetail != null && adsDetail.adUnitId(adsDetail.adsNetwork).isNotBlank()) {
                firstAds = adsDetail
            }
            if (firstAds.adUnitId(firstAds.adsNetwork).isBlank()) {
                // cannot show
                AppLogger.logInfo("$TAG_LOG loadAdFS default id null")
                loadFailAdListener.onAdsLoadFail()
                return@getNativeAdsDetailDto
            }
            try {
                // show ads
                val inflater = LayoutInflater.from(this@IkmWidgetAdView.context)
                // Inflated without a parent so it can be added to this view explicitly and
                // recorded as adContainer.
                var viewGroup =
                    inflater.inflate(R.layout.layout_native_ad_contain_full, null, false) as? ViewGroup
                if (viewGroup == null) {
                    AppLogger.logInfo("$TAG_LOG loadAdFS viewGroup null")
                    loadFailAdListener.onAdsLoadFail()
                    return@getNativeAdsDetailDto
                }
                this@IkmWidgetAdView.addView(viewGroup)
                adContainer = viewGroup

                // context was checked for null at the start, so ctx is that same non-null
                // reference and the ctx!! below holds.
                val ctx = WeakReference(context).get()
                if (ctx == null) {
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom , context null")
                    loadFailAdListener.onAdsLoadFail()
                }
                val shimmerContainer: ViewGroup? =
                    viewGroup.findViewById(R.id.nativeAdShimmer_container)
                if (enableShimmer) {
                    shimmerContainer?.visibility = View.VISIBLE
                    if (shimmerLayoutRes == 0) {
                        shimmerContainer?.visibility = View.GONE
                    } else {
                        shimmerContainer?.removeAllViews()
                        shimmerContainer?.addView(
                            LayoutInflater.from(ctx).inflate(
                                shimmerLayoutRes, null, false
                            )
                        )
                    }

                } else {
                    shimmerContainer?.visibility = View.GONE
                }
                // Covers exceptions from tracking or the controller call; the outer catch covers
                // inflation and view errors.
                val loadFail = LoadAdFsOnFail(loadFailAdListener)
                try {
                    SDKTrackingController.trackingAllAds(
                        ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                        trackingScreen, ActionWithAds.SHOW_ADS,
                        "unknown", "", null
                    )
                    val onAdListener = LoadAdFsListenerAds(loadFailAdListener)
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom ,start show")
                    // Passes this view as the host, together with the new container and its
                    // shimmer container; the safe call skips the show when no native controller
                    // exists.
                    SDKBaseController.getInstance().getNativeAdsController()
                        ?.showNativeAdsFullScreen(
                            ctx!!,
                            viewGroup,
                            shimmerContainer,
                            screen,
                            firstAds,
                            trackingScreen,
                            onAdListener,
                            AdsLayoutType.NORMAL_LAYOUT,
                            layoutAd,
                            this@IkmWidgetAdView
                        )
                } catch (e: Exception) {
                    loadFail.invoke()
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom ," + e.stackTraceToString())
                }
            } catch (e: Exception) {
                AppLogger.logInfo(e.message.toString())
                loadFailAdListener.onAdsLoadFail()
            }
        }
    }

    /**
     * Runs the same steps as loadAdFS, with the same container layout, shimmer handling and
     * default-detail fallback. Only the listener, failure and ad-listener classes that receive the
     * results differ.
     */
    fun loadNativeFullScreen(
        context: Context?,
        layoutAd: IkmWidgetAdLayout,
        screen: String,
        trackingScreen: String = screen,
        callback: CustomSDKAdsListenerAdapter?
    ) {
        layoutRes = R.layout.layout_native_ad_contain_full
        adLayout = layoutAd
        shimmerLayoutRes = 0
        this.screen = screen
        this.trackingScreen = trackingScreen
        adLoaded = false
        adLoading = true
        val loadFailAdListener = LoadNativeFullScreenListener(callback, this)
        if (context == null) {
            AppLogger.logInfo("$TAG_LOG loadAdFS viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG loadAdFS can not show")
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadFailAdListener.onAdsLoadFail()
                return
            }
        }
        // Same default-id lookup as loadAdFS; a throwing or null lookup leaves it empty.
        var defaultAdUnitId = ""
        if ("V2bNaARhAU61pZy3sb/WJxaVryDNHK6TCdqNJOPHJUhOiAK9RTPPh2XI+r925fkN".isNotBlank()) {
            runCatching {
                defaultAdUnitId =
                    SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJxaVryDNHK6TCdqNJOPHJUhOiAK9RTPPh2XI+r925fkN")
                        ?: ""
            }
        }
        var firstAds =
            AdsDetail(AdsName.AD_MOB.value, defaultAdUnitId, AdsType.NATIVE_AD.value, true)
        // Clears earlier children before showing; a null detail or one with a blank id keeps the
        // default.
        SDKBaseController.getInstance().getNativeAdsDetailDto(this.screen) { adsDetail ->
            this@IkmWidgetAdView.removeAllViews()
            if (adsDetail != null && adsDetail.adUnitId(adsDetail.adsNetwork).isNotBlank()) {
                firstAds = adsDetail
            }
            if (firstAds.adUnitId(firstAds.adsNetwork).isBlank()) {
                // cannot show
                AppLogger.logInfo("$TAG_LOG loadAdFS default id null")
                loadFailAdListener.onAdsLoadFail()
                return@getNativeAdsDetailDto
            }
            try {
                // show ads
                val inflater = LayoutInflater.from(this@IkmWidgetAdView.context)
                var viewGroup =
                    inflater.inflate(R.layout.layout_native_ad_contain_full, null, false) as? ViewGroup
                if (viewGroup == null) {
                    AppLogger.logInfo("$TAG_LOG loadAdFS viewGroup null")
                    loadFailAdListener.onAdsLoadFail()
                    return@getNativeAdsDetailDto
                }
                this@IkmWidgetAdView.addView(viewGroup)
                adContainer = viewGroup

                // context is non-null here because of the check at the start, so the ctx!! below
                // holds.
                val ctx = WeakReference(context).get()
                if (ctx == null) {
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom , context null")
                    loadFailAdListener.onAdsLoadFail()
                }
                val shimmerContainer: ViewGroup? =
                    viewGroup.findViewById(R.id.nativeAdShimmer_container)
                if (enableShimmer) {
                    shimmerContainer?.visibility = View.VISIBLE
                    // shimmerLayoutRes was set to 0 above, so this branch hides the container.
                    if (shimmerLayoutRes == 0) {
                        shimmerContainer?.visibility = View.GONE
                    } else {
                        shimmerContainer?.removeAllViews()
                        shimmerContainer?.addView(
                            LayoutInflater.from(ctx).inflate(
                                shimmerLayoutRes, null, false
                            )
                        )
                    }

                } else {
                    shimmerContainer?.visibility = View.GONE
                }
                val loadFail = LoadNativeFullScreenOnFail(loadFailAdListener)
                try {
                    SDKTrackingController.trackingAllAds(
                        ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                        trackingScreen, ActionWithAds.SHOW_ADS,
                        "unknown", "", null
                    )
                    val onAdListener = LoadNativeFullScreenListenerAds(loadFailAdListener)
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom ,start show")
                    SDKBaseController.getInstance().getNativeAdsController()
                        ?.showNativeAdsFullScreen(
                            ctx!!,
                            viewGroup,
                            shimmerContainer,
                            screen,
                            firstAds,
                            trackingScreen,
                            onAdListener,
                            AdsLayoutType.NORMAL_LAYOUT,
                            layoutAd,
                            this@IkmWidgetAdView
                        )
                } catch (e: Exception) {
                    loadFail.invoke()
                    AppLogger.logError("$TAG_LOG loadNativeAdsCustom ," + e.stackTraceToString())
                }
            } catch (e: Exception) {
                AppLogger.logInfo(e.message.toString())
                loadFailAdListener.onAdsLoadFail()
            }
        }
    }

    /**
     * Native load into a caller-supplied IkmNativeAdView. It prefers the application context over
     * the given one and switches to WITH_AD_VIEW mode, so reCallLoadAd will not reload it. It
     * applies the custom layout and shimmer placeholder, runs the same checks as loadAd, and
     * continues in LoadNativeWithAdViewCallback.
     */
    fun loadNativeWithAdView(
        context: Context?,
        layoutShimmerRes: Int,
        layoutAd: IkmWidgetAdLayout,
        screen: String,
        trackingScreen: String = screen,
        adView: IkmNativeAdView,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        // The given context is used only when SDKBaseApplication has no application context.
        var ctx = WeakReference(context).get()
        val appContext = SDKBaseApplication.context()
        if (appContext != null) {
            ctx = appContext
        }
        this.screen = screen
        this.trackingScreen = trackingScreen
        loadMode = LoadMode.WITH_AD_VIEW
        // Sets the custom container layout, the ad layout and the shimmer placeholder for the
        // later steps to read.
        setCustomNativeAdLayout(layoutShimmerRes, layoutAd)
        adLoaded = false
        adLoading = true
        recall = false
        val loadFailAdListener = LoadNativeWithAdViewListener(adListener, this)
        if (ctx == null) {
            AppLogger.logInfo("$TAG_LOG loadNativeWithAdView viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        if (visibility == View.GONE) {
            AppLogger.logInfo("$TAG_LOG loadNativeWithAdView viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        // can hide ads banner
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG loadNativeWithAdView can not show")
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadFailAdListener.onAdsLoadFail()
                return
            }
        }
        // The raw context and the resolved ctx are passed separately, together with adView.
        SDKBaseController.getInstance().getBannerAdsDto(
            screen,
            LoadNativeWithAdViewCallback(
                loadFailAdListener,
                this,
                context,
                ctx,
                screen,
                trackingScreen,
                adView
            )
        )
    }

    /**
     * Banner load on a fixed screen key. After the usual checks, it stops for countries that the
     * country filter blocks. It then shows either a default AdMob banner, when the screen has no
     * configuration, or the screen's first enabled banner, in a container layout without a loading
     * state.
     */
    fun loadSAWAd(
        context: Context?,
        listenerAdapter: CustomSDKAdsListenerAdapter?
    ) {
        val screen = "bn_s_adw"
        this.screen = screen
        this.trackingScreen = screen
        loadMode = LoadMode.OLD
        adLoaded = false
        adLoading = true
        val loadFailAdListener = LoadSawListener(listenerAdapter, this)
        if (context == null) {
            AppLogger.logInfo("$TAG_LOG loadBannerStartApp viewGroup not active")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        // can hide ads banner
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG loadBannerStartApp can not show")
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadFailAdListener.onAdsLoadFail()
                return
            }
        }
        // Lowercasing with Locale.ROOT keeps the code independent of the device locale; if
        // detection throws, an empty string is checked against the filter.
        val country = try {
            IkmSdkUtils.getDetectedCountry(context).lowercase(Locale.ROOT)
        } catch (e: Throwable) {
            ""
        }
        if (SDKDataHolder.FFun.countryFilter.isBlocked(country)) {
            AppLogger.logInfo("$TAG_LOG can not loadData,l:$country")
            loadFailAdListener.onAdsLoadFail()
            return
        }
        // Old children are removed before either branch adds its container.
        SDKBaseController.getInstance().getBannerAdsDto(screen) { bannerAdsDto ->
            this@IkmWidgetAdView.removeAllViews()
            if (bannerAdsDto == null) {
                // show default ads
                var defaultAdUnitId = ""
                if ("V2bNaARhAU61pZy3sb/WJ28Qa9fLUenv1Ev01gST4H6M9v5LCAra3IxdTh5mn9Ok".isNotBlank()) {
                    runCatching {
                        defaultAdUnitId =
                            SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJ28Qa9fLUenv1Ev01gST4H6M9v5LCAra3IxdTh5mn9Ok")
                                ?: ""
                    }
                }
                // The ad type is left empty here, and the id is read for the AdMob network
                // explicitly below.
                val firstAds = AdsDetail(AdsName.AD_MOB.value, defaultAdUnitId, "", true)

                if (firstAds.adUnitId(AdsName.AD_MOB.value).isBlank()) {
                    // cannot show
                    AppLogger.logInfo("$TAG_LOG loadBannerStartApp default id null")
                    loadFailAdListener.onAdsLoadFail()
                    return@getBannerAdsDto
                }
                try {
                    // show ads
                    val inflater = LayoutInflater.from(this@IkmWidgetAdView.context)
                    val viewGroup =
                        inflater.inflate(
                            R.layout.layout_banner_control_none_loading,
                            null,
                            false
                        ) as? ViewGroup
                    if (viewGroup == null) {
                        // cannot show
                        AppLogger.logInfo("$TAG_LOG loadBannerStartApp default viewGroup null")
                        loadFailAdListener.onAdsLoadFail()
                        return@getBannerAdsDto
                    }
                    AppLogger.logInfo("$TAG_LOG loadBannerStartApp default start")
                    // Hidden here, but loadBannerAds sets this same view VISIBLE again when
                    // enableShimmer is true.
                    val loadingView = viewGroup.findViewById<View>(R.id.bannerAds_loading)
                    loadingView?.visibility = View.GONE
                    this@IkmWidgetAdView.addView(viewGroup)
                    adContainer = viewGroup
                    // For the default banner, collapsible is true, no loaded dto is passed and the
                    // collapse flag is false.
                    loadBannerAds(
                        context,
                        viewGroup,
                        this@IkmWidgetAdView.screen,
                        this@IkmWidgetAdView.trackingScreen,
                        true,
                        firstAds,
                        null,
                        false,
                        loadFailAdListener
                    )
                } catch (e: Exception) {
                    AppLogger.logInfo(e.message.toString())
                    loadFailAdListener.onAdsLoadFail()
                }
            } else {
                // show ads
                try {
                    // Only banner entries with enableAds count, and native entries are skipped.
                    // Example: [native enabled, banner enabled] picks the second entry.
                    val firstAds = bannerAdsDto.adsDetails.firstOrNull {
                        it.adsType == AdsType.BANNER_AD.value && it.enableAds
                    }
                    if (firstAds == null) {
                        // screen disable
                        AppLogger.logInfo("$TAG_LOG loadBannerStartApp screen disable")
                        loadFailAdListener.onAdsLoadFail()
                        return@getBannerAdsDto
                    }
                    // show ads
                    val inflater = LayoutInflater.from(this@IkmWidgetAdView.context)
                    val viewGroup =
                        inflater.inflate(
                            R.layout.layout_banner_control_none_loading,
                            null,
                            false
                        ) as? ViewGroup
                    if (viewGroup == null) {
                        AppLogger.logInfo("$TAG_LOG loadBannerStartApp viewGroup null")
                        loadFailAdListener.onAdsLoadFail()
                        return@getBannerAdsDto
                    }
                    AppLogger.logInfo("$TAG_LOG loadBannerStartApp screen start")
                    // adContainer is not updated in this branch and keeps any earlier value.
                    this@IkmWidgetAdView.addView(viewGroup)
                    val loadingView = viewGroup.findViewById<View>(R.id.bannerAds_loading)
                    loadingView?.visibility = View.GONE
                    // Passes the dto and its collapse flag on to loadBannerAds and its callback.
                    loadBannerAds(
                        context,
                        viewGroup,
                        this@IkmWidgetAdView.screen,
                        this@IkmWidgetAdView.trackingScreen,
                        true,
                        firstAds,
                        bannerAdsDto,
                        bannerAdsDto.isCollapseBanner,
                        loadFailAdListener
                    )
                } catch (e: Exception) {
                    AppLogger.logInfo(e.message.toString())
                    loadFailAdListener.onAdsLoadFail()
                }
            }
        }
    }

    /**
     * Repeats an OLD-mode load for the stored screen. It marks recall, resets the flags, runs the
     * visibility and ads checks, and requests the banner configuration again with
     * ReCallLoadBannerCallback. In WITH_AD_VIEW mode it reports failure instead.
     */
    fun reCallLoadAd(
        listenerAdapter: CustomSDKAdsListenerAdapter? = null
    ) {
        recall = true
        adLoaded = false
        adLoading = true

        val loadAdListener = ReCallLoadListener(listenerAdapter, this)
        if (context == null) {
            AppLogger.logInfo("$TAG_LOG reCallLoadAd viewGroup not active")
            loadAdListener.onAdsLoadFail()
            return
        }
        if (visibility == View.GONE) {
            AppLogger.logInfo("$TAG_LOG reCallLoadAd viewGroup not active")
            loadAdListener.onAdsLoadFail()
            return
        }
        // can hide ads banner
        if (!IkmSdkUtils.checkHasLoadAds()) {
            AppLogger.logInfo("$TAG_LOG reCallLoadAd can not show")
            if (!SDKBaseController.getInstance().isNativeAdReady()) {
                loadAdListener.onAdsLoadFail()
                return
            }
        }
        // only call with old load ad mode
        if (loadMode == LoadMode.OLD)
            // Uses the screen stored by the last load; trackingScreen and layoutType keep their
            // earlier values.
            SDKBaseController.getInstance().getBannerAdsDto(
                screen,
                ReCallLoadBannerCallback(loadAdListener, this)
            )
        else
            loadAdListener.onAdsLoadFail()
    }

    @Deprecated(
        "remove soon",
        ReplaceWith(
            "loadAd(activity,layoutShimmerRes,layoutAd,screen,trackingScreen,listenerAdapter)",
            "com.meltato.android.sdk.widgets.IkmWidgetAdLayout",
            "com.meltato.android.sdk.listener.CustomSDKAdsListenerAdapter"
        )
    )
    /**
     * Stores the custom container layout, ad layout and shimmer placeholder for the next load to
     * read; loadNativeWithAdView still calls it.
     */
    fun setCustomNativeAdLayout(
        layoutShimmerRes: Int,
        layoutAd: IkmWidgetAdLayout,
    ) {
        layoutRes = R.layout.layout_native_ad_contain_custom
        adLayout = layoutAd
        shimmerLayoutRes = layoutShimmerRes
    }

    /**
     * Shows a banner into viewGroup. It sets the loading view by enableShimmer and clears the
     * banner container. It then calls showBannerAds with collapseBanner after adsDetail and
     * collapsible after trackingScreen. The callback receives the loading view, the dto, this
     * view, both screens, loadFail and the caller's listener.
     */
    private fun loadBannerAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        collapsible: Boolean,
        adsDetail: AdsDetail,
        loadedAd: BannerAdsDto?,
        collapseBanner: Boolean,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG loadBannerAds , context null")
            adListener?.onAdsLoadFail()
            return
        }
        val loadFail = LoadBannerAdsOnFail(adListener)
        try {
            // tracking
            SDKTrackingController.trackingAllAds(
                ActionAdsName.BANNER, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null
            )
            if (viewGroup != null) {
                // Exceptions in this block are only logged; they do not reach the outer catch, so
                // loadFail does not run for them.
                try {
                    val shimmer = viewGroup.findViewById<View>(R.id.bannerAds_loading)
                    if (enableShimmer) {
                        shimmer?.visibility = View.VISIBLE
                    } else {
                        shimmer?.visibility = View.GONE
                    }
                    val container =
                        viewGroup.findViewById<FrameLayout?>(R.id.bannerAds_container)
                    // Removes any earlier banner left in the container before the next one is
                    // shown.
                    container?.removeAllViews()
                    SDKBaseController.getInstance().getBannerAdsController()
                        ?.showBannerAds(
                            ctx,
                            viewGroup,
                            screen,
                            adsDetail,
                            collapseBanner,
                            trackingScreen,
                            collapsible,
                            LoadBannerAdsCallback(
                                shimmer,
                                loadedAd,
                                this,
                                ctx,
                                screen,
                                trackingScreen,
                                loadFail,
                                adListener
                            )
                        )
                } catch (e: Exception) {
                    AppLogger.logError("$TAG_LOG loadBannerAds,reinflate shimmer: ${e.stackTraceToString()}")
                }
            }
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadBannerAds ," + e.stackTraceToString())
        }
    }

    /**
     * Forwards with NORMAL_LAYOUT; the activity argument is not used, and the application context
     * is passed instead.
     */
    fun loadAd(
        activity: Context?,
        screen: String,
        trackingScreen: String = screen,
        adapter: CustomSDKAdsListenerAdapter?
    ) {
        loadAd(
            SDKBaseApplication.context(),
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            adapter
        )
    }

    /**
     * Chooses the full or custom container by fullView, stores the ad layout and shimmer
     * placeholder, then runs the main loadAd with NORMAL_LAYOUT.
     */
    fun loadAd(
        activity: Context?,
        layoutShimmerRes: Int,
        layoutAd: IkmWidgetAdLayout,
        screen: String,
        trackingScreen: String = screen,
        adapter: CustomSDKAdsListenerAdapter?
    ) {
        if (fullView) {
            layoutRes = R.layout.layout_native_ad_contain_full
        } else {
            layoutRes = R.layout.layout_native_ad_contain_custom
        }
        adLayout = layoutAd
        shimmerLayoutRes = layoutShimmerRes
        loadAd(
            SDKBaseApplication.context(),
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            adapter
        )
    }

    /**
     * Same as the overload above but with no shimmer placeholder, so the custom native helpers
     * hide the shimmer container.
     */
    fun loadAd(
        activity: Context?,
        layoutAd: IkmWidgetAdLayout,
        screen: String,
        trackingScreen: String = screen,
        adapter: CustomSDKAdsListenerAdapter?
    ) {
        if (fullView) {
            layoutRes = R.layout.layout_native_ad_contain_full
        } else {
            layoutRes = R.layout.layout_native_ad_contain_custom
        }
        adLayout = layoutAd
        shimmerLayoutRes = 0
        loadAd(
            SDKBaseApplication.context(),
            screen,
            trackingScreen,
            AdsLayoutType.NORMAL_LAYOUT,
            adapter
        )
    }

    /**
     * Shows a standard native ad. It checks the context and viewGroup, sends a NATIVE PRE_SHOW
     * event, and calls showNativeAds with a listener carrying the loaded dto and both screens,
     * plus a callback bound to the caller's listener and this view.
     */
    private fun loadNativeAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutAds: AdsLayoutType,
        useShimmer: Boolean,
        adsDetail: AdsDetail,
        loadedAd: BannerAdsDto?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG loadNativeAds , context null")
            adListener?.onAdsLoadFail()
            return
        }
        if (viewGroup == null) {
            AppLogger.logError("$TAG_LOG loadNativeAds , viewGroup null")
            adListener?.onAdsLoadFail()
            return
        }
        val loadFail = LoadNativeAdsOnFail(adListener)
        try {
            // tracking
            SDKTrackingController.trackingAllAds(
                ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null
            )
            val onAdListener = LoadNativeAdsListenerAds(
                this,
                loadedAd,
                adListener,
                ctx,
                screen,
                trackingScreen
            )
            AppLogger.logError("$TAG_LOG loadNativeAds ,start show")
            SDKBaseController.getInstance().getNativeAdsController()
                ?.showNativeAds(
                    ctx,
                    viewGroup,
                    screen,
                    adsDetail,
                    trackingScreen,
                    onAdListener,
                    layoutAds,
                    useShimmer,
                    callback = LoadNativeAdsCallback(adListener, this),
                )
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeAds ," + e.stackTraceToString())
        }
    }
    /**
     * Shows a native ad with a custom layout. It sets up the shimmer container from the
     * enableShimmer field and shimmerLayoutRes. It then passes the container, ad detail, layout
     * and the separate enableShimmerEff flag to showNativeAdsCustom.
     */
    private fun loadNativeAdsCustom(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String,
        trackingScreen: String,
        enableShimmerEff: Boolean,
        adsDetail: AdsDetail,
        loadedAd: BannerAdsDto?,
        layoutAd: IkmWidgetAdLayout?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG loadNativeAdsCustom , context null")
            adListener?.onAdsLoadFail()
            return
        }
        val shimmerContainer: ViewGroup? = viewGroup.findViewById(R.id.nativeAdShimmer_container)
        // Three outcomes: enableShimmer true with a non-zero placeholder inflates it; true with 0
        // hides the container; false hides it. The enableShimmerEff parameter does not affect this
        // choice.
        if (enableShimmer) {
            shimmerContainer?.visibility = View.VISIBLE
            if (shimmerLayoutRes == 0) {
                shimmerContainer?.visibility = View.GONE
            } else {
                // Cleared first so repeated loads do not stack placeholders in the container.
                shimmerContainer?.removeAllViews()
                shimmerContainer?.addView(
                    LayoutInflater.from(ctx).inflate(
                        shimmerLayoutRes, null, false
                    )
                )
            }

        } else {
            shimmerContainer?.visibility = View.GONE
        }
        val loadFail =
            LoadNativeAdsCustomOnFail(adListener)
        try {
            SDKTrackingController.trackingAllAds(
                ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null
            )
            val onAdListener = LoadNativeAdsCustomListenerAds(
                this,
                loadedAd,
                adListener,
                ctx,
                screen,
                trackingScreen
            )
            AppLogger.logError("$TAG_LOG loadNativeAdsCustom ,start show")
            SDKBaseController.getInstance().getNativeAdsController()
                ?.showNativeAdsCustom(
                    ctx,
                    viewGroup,
                    shimmerContainer,
                    screen,
                    adsDetail,
                    trackingScreen,
                    onAdListener,
                    enableShimmerEff,
                    AdsLayoutType.NORMAL_LAYOUT,
                    layoutAd,
                    LoadNativeAdsCustomCallback(adListener, this)
                )
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeAdsCustom ," + e.stackTraceToString())
        }
    }

    /**
     * Same shimmer setup as loadNativeAdsCustom, then shows into the caller's adView through
     * showNativeAdsCustomWithAdView; the ad listener wraps only the caller's adapter.
     */
    private fun loadNativeAdsCustomWithAdView(
        context: Context?,
        viewGroup: ViewGroup,
        screen: String,
        trackingScreen: String,
        adsDetail: AdsDetail,
        layoutAd: IkmWidgetAdLayout?,
        adView: IkmNativeAdView?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            AppLogger.logError("$TAG_LOG loadNativeAdsCustomWithAdView , context null")
            adListener?.onAdsLoadFail()
            return
        }
        val shimmerContainer: ViewGroup? = viewGroup.findViewById(R.id.nativeAdShimmer_container)
        if (enableShimmer) {
            shimmerContainer?.visibility = View.VISIBLE
            if (shimmerLayoutRes == 0) {
                shimmerContainer?.visibility = View.GONE
            } else {
                shimmerContainer?.removeAllViews()
                shimmerContainer?.addView(
                    LayoutInflater.from(ctx).inflate(
                        shimmerLayoutRes, null, false
                    )
                )
            }

        } else {
            shimmerContainer?.visibility = View.GONE
        }
        val loadFail =
            LoadNativeAdsCustomWithAdViewOnFail(adListener)
        try {
            SDKTrackingController.trackingAllAds(
                ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                trackingScreen, ActionWithAds.SHOW_ADS,
                "unknown", "", null
            )
            val onAdListener = LoadNativeAdsCustomWithAdViewListenerAds(adListener)
            AppLogger.logError("$TAG_LOG loadNativeAdsCustomWithAdView ,start show")
            SDKBaseController.getInstance().getNativeAdsController()
                ?.showNativeAdsCustomWithAdView(
                    ctx,
                    viewGroup,
                    shimmerContainer,
                    adsDetail,
                    screen,
                    trackingScreen,
                    onAdListener,
                    layoutAd,
                    adView,
                    LoadNativeAdsCustomWithAdViewCallback(this)
                )
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeAdsCustomWithAdView ," + e.stackTraceToString())
        }
    }
    /**
     * Reloads a custom native ad into viewGroup with no shimmer container and a true flag, after a
     * NATIVE PRE_SHOW event marked reload=yes. A null viewGroup leaves only that event sent.
     */
    private fun reLoadNativeAdsCustom(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        enableShimmerEff: Boolean,
        adsDetail: AdsDetail,
        layoutAd: IkmWidgetAdLayout?,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            adListener?.onAdsLoadFail()
            return
        }
        val loadFail = ReLoadNativeAdsCustomOnFail(adListener)
        // tracking
        SDKTrackingController.trackingAllAds(
            ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
            trackingScreen, ActionWithAds.SHOW_ADS,
            "unknown", "", null, Pair("reload", "yes")
        )
        try {
            // The listener wraps only the caller's adapter, while the callback is bound to this
            // view.
            val onAdListener = ReLoadNativeAdsCustomListenerAds(adListener)
            if (viewGroup != null) {
                SDKBaseController.getInstance().getNativeAdsController()
                    ?.reloadNativeAdsCustom(
                        ctx,
                        viewGroup,
                        null,
                        screen,
                        adsDetail,
                        trackingScreen,
                        onAdListener,
                        AdsLayoutType.NORMAL_LAYOUT,
                        layoutAd,
                        true,
                        ReLoadNativeAdsCustomCallback(this)
                    )
            }
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeAds ," + e.stackTraceToString())
        }
    }

    /**
     * Reload counterpart of loadNativeAds with a true flag passed to reloadNativeAds. The PRE_SHOW
     * event marked reload=yes is sent before the try, so it is recorded even when the controller
     * call later throws.
     */
    private fun reLoadNativeAds(
        context: Context?,
        viewGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutAds: AdsLayoutType,
        useShimmer: Boolean,
        adsDetail: AdsDetail,
        adListener: CustomSDKAdsListenerAdapter?
    ) {
        val ctx = WeakReference(context).get()
        if (ctx == null) {
            adListener?.onAdsLoadFail()
            return
        }
        val loadFail = ReLoadNativeAdsOnFail(adListener)
        // tracking
        SDKTrackingController.trackingAllAds(
            ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
            trackingScreen, ActionWithAds.SHOW_ADS,
            "unknown", "", null, Pair("reload", "yes")
        )
        try {
            val onAdListener = ReLoadNativeAdsListenerAds(adListener)
            if (viewGroup != null) {
                SDKBaseController.getInstance().getNativeAdsController()
                    ?.reloadNativeAds(
                        ctx,
                        viewGroup,
                        screen,
                        adsDetail,
                        trackingScreen,
                        onAdListener,
                        layoutAds,
                        useShimmer,
                        true,
                        ReLoadNativeAdsCallback(this)
                    )
            }
        } catch (e: Exception) {
            loadFail.invoke()
            AppLogger.logError("$TAG_LOG loadNativeAds ," + e.stackTraceToString())
        }
    }

    /**
     * Acts only on a NativeAd. It destroys it, then destroys a NativeAdView found as the first
     * child of this view's first child, and one found a level deeper. Example: if that first
     * grandchild is a NativeAdView, it is also innerGroup, so view2 is its own first child. Any
     * Throwable is swallowed, so destroyAd does not throw from here.
     */
    private fun destroyNativeViews(item: Any?) {
        if (item is NativeAd) {
            try {
                item.destroy()
                // ad view placed directly in the container
                val viewGroup = getChildAt(0) as? ViewGroup
                val view1 = viewGroup?.getChildAt(0) as? NativeAdView
                view1?.destroy()
                // ad view nested one level deeper
                val innerGroup = (getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup
                val view2 = innerGroup?.getChildAt(0) as? NativeAdView
                view2?.destroy()
            } catch (e: Throwable) {
                // ignore failures while releasing ad views
            }
        }
    }
}

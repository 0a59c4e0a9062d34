package com.dortalor.android.sdk.ads.model.banner

import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.sdk.ads.AdLog
import com.dortalor.sdk.ads.BannerAdManager
import com.dortalor.sdk.ads.SizeUtils
import com.dortalor.sdk.ads.orDefault

/**
 * Banner ad view.
 *
 * How to use:
 * + create an [DortaLorAdView] instance in code.
 * + set your ad unit id by [adUnitId] property.
 * + set your ad listener by [adListener] property (optional).
 * + call [loadAd] to start load ad.
 */
class DortaLorAdView(context: Context) : FrameLayout(context) {

    //region === Wrapper ===

    private val currentOrientation = context.resources.configuration.orientation
    /**
     * All ad state, loading and lifecycle handling is delegated here; the public properties only
     * read or write through to it.
     */
    private var impl: BannerAdManager

    init {
        // landscape uses a fixed 320dp width, otherwise the view fills the parent's width
        runCatching {
            layoutParams = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LayoutParams(SizeUtils.dpToPx(320), LayoutParams.WRAP_CONTENT)
            } else {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }

        impl = BannerAdManager(context)
    }

    /**
     * The unique ad id.
     */
    val adId: String
        get() = impl.adId.orDefault()


    /**
     * You can get new callback events by [adListener].
     */
    var adListener: DortaLorAdListener?
        get() = impl.adListener
        set(value) {
            impl.adListener = value
        }


    /**
     * Your unique banner ad unit id.
     */
    var adUnitId: String?
        get() = impl.adUnitId
        set(adUnitId) {
            impl.adUnitId = adUnitId
        }


    /**
     * Value of the ad network.
     */
    val networkName: String
        get() = impl.networkName.orDefault()


    /**
     * The revenue of the ad.
     */
    val revenue: Double
        get() = impl.revenue.orDefault()


    fun loadAd() {
        // This view is passed in as the container the loaded banner is shown in.
        impl.load(this)
    }


    //endregion


    //region === Base class Override ===


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLog.log("onAttachedToWindow")
        impl.attach(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig?.orientation
        // currentOrientation is fixed at construction, so every later change away from that
        // orientation, or a null config, clears the shown ad.
        if (orientation != currentOrientation) {
            AdLog.log("onConfigurationChanged")
            runCatching {
                removeAllViews()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdLog.log("onDetachedFromWindow")
        // Pairs with attach in onAttachedToWindow, so the manager follows each window attach and
        // detach cycle.
        impl.detach()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        AdLog.log("onWindowFocusChanged $hasWindowFocus")
        impl.windowFocusChanged(hasWindowFocus)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always capped at 56dp whatever the parent allows. For example, at density
        // 2.0 children are measured against at most 112px.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(SizeUtils.dpToPx(56), MeasureSpec.AT_MOST)
        )
    }

    //endregion
}

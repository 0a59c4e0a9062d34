/*
 * Hosts one ad inside a screen's layout. Banners go through BannerController and native ads
 * through FormReadyChecker; both get this view as the container and the app's listener wrapped in
 * a ShowListenerForwarder. The native path first puts up a placeholder layout, so the slot is not
 * blank while the ad loads.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.banner.ShowListenerForwarder
import com.google.ik_sdk.loader.FormReadyChecker

/**
 * An ad slot of a screen: shows the banner set for a screen, or a native ad bound into the app's
 * own layout, and tells [IKShowWidgetAdListener] whether it showed.
 */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IKWidgetAdViewCore(context, attrs) {

    /**
     * Shows a banner for the screen [adUnitId].
     */
    fun loadAd(adUnitId: String, adListener: IKShowWidgetAdListener?) {
        BannerController.showAd(context, adUnitId, this, ShowListenerForwarder(adListener))
    }

    /**
     * Shows [shimmerLayoutRes] while a native ad for [screen] loads, then the ad bound into
     * [adLayout].
     */
    fun loadAd(shimmerLayoutRes: Int, adLayout: IkmWidgetAdLayout, screen: String, adListener: IKShowWidgetAdListener?) {
        // Inflated against this view for its layout params but not attached, because showView adds
        // it itself after removing the children already shown.
        showView(LayoutInflater.from(context).inflate(shimmerLayoutRes, this, false))
        FormReadyChecker.showAd(screen, adLayout, this, ShowListenerForwarder(adListener))
    }
}

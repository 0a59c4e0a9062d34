/*
 * Gives every native loader one show path. It picks the first queued ad, clears its slot so the ad
 * is used once, and lets the subclass bind it into the layout. It then puts the layout in the
 * widget and notifies the listener. Subclasses supply only the network request and bindAd.
 */
package com.google.ik_sdk.nativead

import android.app.Activity
import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.controller.IkAdLoader

/**
 * A network's native ad loader. Showing binds the best loaded ad into the app's layout and puts
 * the layout in the widget; each loaded ad is shown once.
 */
abstract class NativeAdBase(adNetwork: AdNetwork) : IkAdLoader(adNetwork) {
    final override fun getAdType(): String = "native"
    final override fun getTrackingKey(): String = "native_${getNetworkName()}"

    /** Fills [layout]'s views from the network's [ad]. */
    protected abstract fun bindAd(ad: Any, layout: IkmWidgetAdLayout)

    /** A native ad is on screen once it is bound and in the widget. */
    override fun presentAd(activity: Activity?, ad: Any, events: ShowEvents) = events.onShowed()

    fun showAd(layout: IkmWidgetAdLayout, widget: IKWidgetAdViewCore, listener: WidgetAdShowListener) {
        // Entries are searched in queue order, and entries whose loaded ad was already taken have
        // a null slot, so they are passed over.
        val item = adQueue.firstOrNull { it.loadedAd?.loadedAd != null }
        val ad = item?.loadedAd
        if (ad == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SDK))
            return
        }
        // The slot is cleared before binding, so this ad is never handed out again, even if bindAd
        // or showView throws.
        item.loadedAd = null
        bindAd(ad.loadedAd!!, layout)
        widget.showView(layout)
        listener.onAdShowed(ad)
    }

    protected fun IkmWidgetAdLayout.fill(title: String?, body: String?, callToAction: String?, icon: Drawable?) {
        titleView?.text = title
        bodyView?.text = body
        callToActionView?.text = callToAction
        // Views missing from the layout are skipped; null values are set as given, which clears
        // the text or the icon.
        iconView?.setImageDrawable(icon)
    }
}

/*
 * Turns a WebView into an ad view. load chooses between loading a URL and rendering inline HTML
 * and tells the listener, the client sends navigations out to an external app, and the first
 * attach to a window reports the impression. setAdListener has to be called before load, or those
 * events go unheard.
 */
package com.dortalor.sdk.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener

/**
 * Shows one house ad's HTML (or page URL). A link the user follows in it is a click: it opens in
 * the browser. The first time the view is on a window counts as the impression.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebAdView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var networkName: String? = null
    var revenue: Double? = null
    var adId: String? = null
    private var adListener: DortaLorAdListener? = null
    private var impressionSent = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true keeps the page from navigating in place. The click is reported
                // first, and runCatching drops the failure when no app can open the URL.
                adListener?.onAdClicked()
                runCatching {
                    // NEW_TASK lets this start from a context that is not an activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return true
            }
        }
    }

    fun setAdListener(listener: DortaLorAdListener?) {
        adListener = listener
    }

    /**
     * Loads [content]: a page URL, or the ad's HTML itself. Blank content is no ad.
     */
    fun load(content: String?) {
        if (content.isNullOrBlank()) {
            adListener?.onAdFailedToLoad(AdErrorFactory.defaultError())
            return
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            loadUrl(content)
        } else {
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
        // onAdLoaded fires as soon as loading starts, not when the page finishes.
        adListener?.onAdLoaded()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!impressionSent) {
            // Set before notifying, so detaching and reattaching the same view never reports a
            // second impression.
            impressionSent = true
            adListener?.onAdImpression(adId.value())
        }
    }
}

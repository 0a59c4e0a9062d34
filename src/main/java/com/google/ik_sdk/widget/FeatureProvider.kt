/*
 * Requests an AppLovin MAX banner view and reports the view itself as the loaded ad. Display,
 * click, expand and collapse callbacks do nothing here.
 */
package com.google.ik_sdk.widget

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.banner.AdLoader

/**
 * AppLovin MAX banners.
 */
class FeatureProvider : AdLoader(AdNetwork.AD_MAX) {
    override fun requestAd(context: Context, unitId: String, result: LoadResult) {
        // A new view is made for each request, and its listener is set before loadAd so no result
        // is missed.
        val view = MaxAdView(unitId, context)
        view.setListener(object : MaxAdViewAdListener {
            // The MaxAdView, not the MaxAd, goes to onLoaded, so the code that shows the banner
            // receives the view to place.
            override fun onAdLoaded(ad: MaxAd) = result.onLoaded(view)
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = result.onFailed(IKAdError(error))
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        view.loadAd()
    }
}

/*
 * Loads a collapsible banner into a widget view by trying AdMob and Ad Manager ad units one at a
 * time until one loads. load() first checks premium status and the application context, and
 * reports those failures straight to the show listener. It then builds a BannerSession that
 * receives every later failure. Adapters from the manager's DTO are filtered to the two networks,
 * then flattened and sorted on Dispatchers.Default. Each unit is passed to
 * BannerAdManager.loadBanner in that order.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.WidgetAdShowListener
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollapsibleBannerLoader(
    private val adShowListener: WidgetAdShowListener?,
    private val widgetAdView: IKWidgetAdViewCore,
    private val ikSdkProdWidgetDetailDto: IKSdkProdWidgetDetailDto,
    private val placementId: String
) {
    suspend fun load() {
        val canShowAds = PremiumChecker.checkPremium()
        if (!canShowAds) {
            adShowListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLog.logDebugWithCaller("BannerCollapseController_", CollapseShowFailPremiumLog)
            return
        }

        // Without an application context nothing can load, so the attempt ends with
        // CONTEXT_NOT_VALID before any session exists.
        val ctx = WeakReference(IKBaseApplication.instance?.applicationContext).get()
        if (ctx == null) {
            adShowListener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            AdLog.logDebugWithCaller("BannerCollapseController_", CollapseShowFailContextLog)
            return
        }

        AdLog.logDebugWithCaller("BannerCollapseController_", CollapseEnableLog(ikSdkProdWidgetDetailDto))

        val manager = BannerAdManager.instance
        // One load callback is shared by the session and by every loadBanner attempt below.
        val collapseLoadCallback = AdLoadCallback(adShowListener)

        val session = BannerSession(
            adShowListener = adShowListener,
            placementId = placementId,
            ikSdkProdWidgetDetailDto = ikSdkProdWidgetDetailDto,
            adUiContainer = widgetAdView,
            adLoadCallback = collapseLoadCallback,
        )

        val bannerDto = manager.loadDto()

        // Keeps only AD_MANAGER and AD_MOB adapters; a null DTO or adapter list gives null, which
        // the next check treats like an empty list.
        val priorityNetworks = bannerDto?.adapters?.filter {
            it.adNetwork in listOf(AdNetwork.AD_MANAGER.value, AdNetwork.AD_MOB.value)
        }

        if (priorityNetworks.isNullOrEmpty()) {
            session.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLog.logDebugWithCaller("BannerCollapseController_", ShowAdsCollapseNoAdLog)
            return
        }

        val sortedAdUnits = withContext(Dispatchers.Default) {
            sortAdUnits(priorityNetworks)
        }

        // This can still be empty when every kept adapter has null adData: one AdMob adapter whose
        // adData is null passes the previous check but adds no triples.
        if (sortedAdUnits.isEmpty()) {
            session.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLog.logDebugWithCaller("BannerCollapseController_", ShowAdsCollapseNoAdFailLog)
            return
        }

        var adLoaded = false
        // The middle field of each triple is unused here; list order alone decides which unit is
        // tried first.
        for ((network, _, adUnit) in sortedAdUnits) {
            // A fresh wrapper for each attempt keeps a failing unit's show failure away from the
            // session, so the next unit can still be tried.
            val showListener = ShowCallbackWrapper(session)
            AdLog.logDebugWithCaller("BannerCollapseController_", LoadAndShowForNetworkLog)

            // Both branches call the same loadBanner and differ only in the network value they
            // pass.
            val loaded = when (network) {
                AdNetwork.AD_MOB.value -> manager.loadBanner(
                    ctx, adUnit, ikSdkProdWidgetDetailDto,
                    manager.adMobNetwork.value, collapseLoadCallback, showListener,
                    widgetAdView, placementId
                )
                AdNetwork.AD_MANAGER.value -> manager.loadBanner(
                    ctx, adUnit, ikSdkProdWidgetDetailDto,
                    manager.adManagerNetwork.value, collapseLoadCallback, showListener,
                    widgetAdView, placementId
                )
                else -> {
                    // Any other network name counts as not loaded, so the loop moves on to the
                    // next unit.
                    AdLog.logDebugWithCaller("BannerCollapseController_", NoDataLoadMessage)
                    false
                }
            }

            // The first unit that loads ends the search, and later units are never requested.
            if (loaded) {
                adLoaded = true
                break
            }
        }

        // Reached only when every unit returned false, so two units that both fail give a single
        // NO_AD_FROM_SERVER report through the session.
        if (!adLoaded) {
            session.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLog.logDebugWithCaller("BannerCollapseController_", ShowAdsCollapseNoAdErrorLog)
        }
    }
}

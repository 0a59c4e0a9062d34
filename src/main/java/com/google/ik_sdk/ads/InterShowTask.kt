/*
 * Checks a chain of guards in order before showing an interstitial for a placement: premium
 * status, another full-screen ad already showing, placement config presence and enablement, the
 * minimum interval since the last show, and item-level blocking. The first guard that fails
 * reports its IKSdkErrorCode and returns. Only when all pass is the show handed to AdLoadChecker
 * with a main-looper Handler.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.connect.AdLog
import com.google.ik_sdk.connect.PremiumChecker
import com.google.ik_sdk.manager.ItemAdBlockChecker
import com.google.ik_sdk.interstitial.AdLoadChecker
import com.google.ik_sdk.tracking.SdkEventTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * An extension on AdCache, so it can read lastShowTimes and the ads manager; isIgnoreOpenAds is
 * passed through unchanged to AdLoadChecker.
 */
internal suspend fun AdCache.showInterAd(
    showHolder: AdShowCallback?,
    placementId: String,
    activity: Activity,
    isIgnoreOpenAds: Boolean
) {
    AdLog.log("CoreController_") { "showFullAds_ TrackingImpl" }

    // The premium check runs before pre_show tracking, so blocked premium users produce no
    // tracking event, and the holder is failed directly rather than through InterShowListener.
    if (!PremiumChecker.isShowAllowed()) {
        if (showHolder != null) {
            val adError = IKAdError(IKSdkErrorCode.USER_PREMIUM)
            showHolder.fail(adError)
        }
        AdLog.log("CoreController_") { "showFullAds_ Error: PREMIUM_PURCHASE" }
        return
    }

    SdkEventTracker.trackAdAction("inter", "pre_show", placementId)
    val adShowListener = InterShowListener(showHolder, placementId)

    if (isAnOtherAdsShowing()) {
        adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        AdLog.log("CoreController_") { "showFullAds_ %s full and Open are showing" }
        return
    }

    val adDetail = getAdsManager()?.getInterDetail(placementId)

    if (adDetail == null || adDetail.enable != true) {
        // A missing config gives NO_SCREEN_ID_AD, while a config whose enable is false or null
        // gives DISABLE_SHOW.
        val errorCode =
            if (adDetail == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
        adShowListener.onAdShowFail(IKAdError(errorCode))
        AdLog.log("CoreController_", FullAdsValidLog(placementId, errorCode))
        return
    }

    // The gap check skips placement "start" and otherwise requires timeShow ms, defaulting to 500:
    // a last show at 10000 and a request at 10300 gives 300 < 500, so SHOW_ADS_FAST.
    val currentTime = System.currentTimeMillis()
    // A placement never shown defaults to 0, so its first request passes the interval check.
    val lastShowTime = lastShowTimes[placementId] ?: 0L

    // Kiểm tra thời gian tối thiểu giữa các lần hiển thị
    // Nếu chưa đủ thời gian theo remote (timeShow) => block
    if (placementId != "start" && currentTime - lastShowTime < (adDetail.timeShow ?: 500L)) {
        adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
        AdLog.log("CoreController_", FullAdsBlockTimeLog(currentTime, lastShowTime))
        return
    }

    if (!ItemAdBlockChecker.canShow(adDetail)) {
        adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
        return
    }

    // Gives InterShowCallback a Handler bound to the main looper, whatever thread this coroutine
    // resumed on.
    val handler = Handler(Looper.getMainLooper())
    AdLoadChecker.showOrEnqueue(
        activity, placementId, isIgnoreOpenAds, true,
        InterShowCallback(handler, adShowListener)
    )
}

/*
 * Forwards ad, screen, purchase and custom analytics events from the app to TrackingDispatcher,
 * the Adjust SDK and Firebase Analytics, with no state of its own. Most methods are thin
 * pass-throughs; the many trackingAllAds overloads supply the context from
 * SDKBaseApplication.context() and reduce every form of ad id to a String before dispatching. The
 * Adjust purchase helpers return early on a blank token and run inside runCatching, so failures
 * there are dropped rather than thrown. trackingCustomPaidAd is the one method that fans out,
 * sending up to three dispatcher calls per impression.
 */
package com.meltato.android.sdk.tracking

import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.meltato.android.sdk.SDKBaseApplication
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.sdk_bmik.AppHandle
import com.google.sdk_bmik.TrackingDispatcher

object SDKTrackingController {

    @JvmStatic
    fun logEventAds(
        context: Context?,
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        type: String,
        screen: String
    ) {

    }

    /**
     * Callers pass no context: SDKBaseApplication.context() is read at call time. Every pair in
     * multiValue is spread through unchanged as an extra key-value parameter.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        vararg multiValue: Pair<String, String>
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            *multiValue
        )
    }

    /**
     * String-id overload. adsName and adsCustomId have defaults, but scriptName does not, so it
     * must be given, usually by name, because it comes after the defaulted parameters.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        adsCustomId: String = "",
        scriptName: String?
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = adsCustomId,
            scriptName = scriptName
        )
    }

    /**
     * Same as the String-id overload above, with extra key-value pairs in otherParam spread after
     * scriptName.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        adsCustomId: String = "",
        scriptName: String?,
        vararg otherParam: Pair<String, String>
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = adsCustomId,
            scriptName = scriptName,
            *otherParam
        )
    }

    /**
     * Long-id overload. The id is sent as its decimal text, so 12345L becomes "12345" and the
     * default 0 becomes "0".
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        adsCustomId: Long = 0,
        scriptName: String?
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = adsCustomId.toString(),
            scriptName = scriptName
        )
    }

    /**
     * Long-id overload with extra pairs; the id is turned into a String the same way before the
     * pairs are spread.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        adsCustomId: Long = 0,
        scriptName: String?,
        vararg otherParam: Pair<String, String>
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = adsCustomId.toString(),
            scriptName = scriptName,
            *otherParam
        )
    }

    /**
     * Overload with no id parameter: the id sent is always the literal "0", the same text the Long
     * overloads send for their default.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        scriptName: String?
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = "0",
            scriptName = scriptName
        )
    }

    /**
     * Same as the no-id overload, plus the extra pairs in otherParam.
     */
    @JvmStatic
    fun trackingAllAds(
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        screen: String,
        actionWithAds: ActionWithAds,
        adsName: String? = null,
        scriptName: String?,
        vararg otherParam: Pair<String, String>
    ) {
        TrackingDispatcher.trackingAllAds(
            context = SDKBaseApplication.context(),
            actionName = actionName,
            statusResult = statusResult,
            screen = screen,
            actionWithAds = actionWithAds,
            adsName = adsName,
            adsCustomId = "0",
            scriptName = scriptName,
            *otherParam
        )
    }

    /**
     * Uses the context the caller passes, unlike the ad overloads above.
     */
    @JvmStatic
    fun logEventRetention(context: Context?) {
        TrackingDispatcher.logEventRetention(context)
    }

    /**
     * A blank token skips tracking. Revenue arrives in micros and is divided by 1,000,000, so
     * 4990000.0 is reported as 4.99 in currencyCode. Any exception from building or sending the
     * Adjust event is caught by runCatching and dropped.
     */
    @JvmStatic
    fun trackingAdjustPurchase(revenue: Double, currencyCode: String, token: String) {
        if (token.isBlank()) return
        runCatching {
            val adjustEvent = AdjustEvent(token)
            adjustEvent.setRevenue(revenue / 1000000, currencyCode)
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Builds a parameter map from the purchase fields and passes it with the Adjust token to the
     * dispatcher; a blank token returns before anything is built.
     */
    @JvmStatic
    fun trackingAdjustPurchaseNew(
        token: String,
        product_id: String,
        orderId: String,
        purchase_time: String,
        product_type: String,
        purchaseToken: List<String>
    ) {
        if (token.isBlank()) return
        runCatching {
            val trackingParam = hashMapOf<String, String>()
                .also {
                    it["product_id"] = product_id
                    it["orderId"] = orderId
                    it["purchase_time"] = purchase_time
                    it["product_type"] = product_type
                }
            // With exactly one token, the map gets both "purchaseToken" and "purchaseToken_0".
            // With an empty list, first() throws NoSuchElementException; the inner runCatching
            // swallows it, so neither key is added and the event is still sent.
            if (purchaseToken.count() <= 1) {
                runCatching {
                    trackingParam["purchaseToken"] = purchaseToken.first()
                }
            }
            // Every token gets an indexed key. For three tokens the map holds purchaseToken_0 to
            // purchaseToken_2 and no plain "purchaseToken".
            purchaseToken.forEachIndexed { index, key ->
                trackingParam["purchaseToken_$index"] = key
            }
            TrackingDispatcher.trackingAdjustPurchaseNew(token, trackingParam)
        }
    }

    fun trackingAdjustInAppPurchase(
        token: String,
        product_id: String,
        orderId: String,
        purchase_time: String,
        product_type: String,
        revenue: Double,
        currencyCode: String
    ) {
        if (token.isBlank()) return
        runCatching {
            val trackingParam = hashMapOf<String, String>().also {
                it["product_id"] = product_id
                it["order_id"] = orderId
                it["purchase_timestampt"] = purchase_time
                it["product_type"] = product_type
            }
            // Revenue is passed to the dispatcher exactly as given; this method does not divide it
            // by 1,000,000 as trackingAdjustPurchase does.
            TrackingDispatcher.trackingAdjustInAppPurchase(token, revenue, currencyCode, trackingParam)
        }
    }

    /**
     * Sends a bare Adjust event with no revenue or parameters. A blank token, including the
     * default "", returns at once. There is no runCatching here, so an exception from Adjust
     * reaches the caller.
     */
    @JvmStatic
    fun trackingCustomAdjust(token: String = "") {
        if (token.isBlank()) return
        val event = AdjustEvent(token)
        Adjust.trackEvent(event)
    }

    /**
     * This method, trackEventTrialSuccess and trackEventPurchaseSuccess differ only in name; all
     * three send the same bare event for the token given.
     */
    @JvmStatic
    fun trackEventSubSuccess(token: String = "") {
        trackingCustomAdjust(token)
    }

    @JvmStatic
    fun trackEventTrialSuccess(token: String = "") {
        trackingCustomAdjust(token)
    }

    @JvmStatic
    fun trackEventPurchaseSuccess(token: String = "") {
        trackingCustomAdjust(token)
    }

    /**
     * Each map entry becomes an Adjust callback parameter. A blank token is skipped silently, and
     * any exception is swallowed by the nested runCatching.
     */
    @JvmStatic
    fun customizeTrackingAdjustCallback(token: String, param: HashMap<String, String>) {
        runCatching {
            if (token.isNotBlank()) {
                runCatching {
                    val adjustEvent = AdjustEvent(token)
                    param.forEach { (key, value) -> adjustEvent.addCallbackParameter(key, value) }
                    Adjust.trackEvent(adjustEvent)
                }
            }
        }
    }

    /**
     * Same as customizeTrackingAdjustCallback, but each entry becomes a partner parameter instead
     * of a callback parameter.
     */
    @JvmStatic
    fun customizeTrackingAdjustPartner(token: String, param: HashMap<String, String>) {
        runCatching {
            if (token.isNotBlank()) {
                runCatching {
                    val adjustEvent = AdjustEvent(token)
                    param.forEach { (key, value) -> adjustEvent.addPartnerParameter(key, value) }
                    Adjust.trackEvent(adjustEvent)
                }
            }
        }
    }

    /**
     * TrackingEventName overload. The caller's context and every pair are forwarded unchanged.
     */
    @JvmStatic
    fun trackingAllApp(context: Context?, eventName: TrackingEventName, vararg param: Pair<String, String>) {
        TrackingDispatcher.trackingAllApp(context, eventName, *param)
    }

    @JvmStatic
    fun logActionScreen(context: Context?, screen: String) {
        TrackingDispatcher.logActionScreen(context, screen)
    }

    @JvmStatic
    fun logScreen(context: Context?, screen: String) {
        TrackingDispatcher.logScreen(context, screen)
    }

    @JvmStatic
    fun logEventScreen(context: Context?, function_name: String, screen: String, from: String) {
        TrackingDispatcher.logEventScreen(context, function_name, screen, from)
    }

    @JvmStatic
    fun logScreenAction(context: Context?, function_name: String, screen: String, detail: String, status: String?) {
        TrackingDispatcher.logScreenAction(context, function_name, screen, detail, status)
    }

    @JvmStatic
    fun trackingFlowApp(context: Context?, vararg param: Pair<String, String>) {
        TrackingDispatcher.trackingFlowApp(context, *param)
    }

    @JvmStatic
    fun trackingFlowInApp(context: Context?, vararg param: Pair<String, String>) {
        TrackingDispatcher.trackingFlowInApp(context, *param)
    }

    /**
     * Elements of param may be null and are spread through as they are, null entries included.
     */
    @JvmStatic
    fun customizeTracking(context: Context?, eventName: String, vararg param: Pair<String, String>?) {
        TrackingDispatcher.customizeTracking(context, eventName, *param)
    }

    @JvmStatic
    fun logIgnoreUserBilling(context: Context?, value: String) {
        TrackingDispatcher.logIgnoreUserBilling(context, value)
    }

    /**
     * String-named overload. The dispatcher always gets SDKBaseApplication.context() as its
     * context.
     */
    @JvmStatic
    fun trackingAllApp(context: Context?, eventName: String, vararg param: Pair<String, String>) {
        TrackingDispatcher.trackingAllApp(SDKBaseApplication.context(), eventName, *param)
    }

    /**
     * Logs a Firebase "ad_impression" event. If the application context is null, firebaseAnalytics
     * is null and the safe call skips logging. Any exception is caught and dropped.
     */
    fun measureAdRevenue(
        platform: String,
        adUnitName: String,
        adFormat: String,
        adSource: String,
        revenue: Double
    ) {
        val context = SDKBaseApplication.context()
        try {
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            val params = Bundle()
                .apply {
                    putString("ad_platform", platform)
                    putString("ad_unit_name", adUnitName)
                    putString("ad_format", adFormat)
                    putString("ad_source", adSource)
                    putDouble("value", revenue)
                    // The currency key is always "USD", whatever currency the ad network reported.
                    putString("currency", "USD")
                }
            firebaseAnalytics?.logEvent("ad_impression", params)
        } catch (e: Exception) {
        }
    }

    fun trackingAdLog(vararg multiValue: Pair<String, String>) {
        // Sends under the string value of TrackingEventName.AD_LOG_TRACK, with each pair as a
        // parameter.
        TrackingDispatcher.customizeTracking(SDKBaseApplication.context(), TrackingEventName.AD_LOG_TRACK.value, *multiValue)
    }

    fun trackingCustomPaidAd(
        adsPlatformName: AdsPlatformName,
        adsPlatformString: String,
        valueMicros: Double,
        currency: String?,
        adUnitId: String?,
        network: String?,
        adsPlatformFormatName: AdsPlatformFormatName,
        adFormatString: String
    ) {
        // When the flag is true, the event is "paid_ad_impression_custom" and the check flag below
        // is false. When it is false, the event is "paid_ad_impression" and the check flag is
        // true.
        val event = if (AppHandle.useCustomPaidAdEvent) {
            "paid_ad_impression_custom"
        } else {
            "paid_ad_impression"
        }
        TrackingDispatcher.trackingCustomPaidAd(
            context = SDKBaseApplication.context(),
            event = event,
            adPlatform = adsPlatformName,
            valueMicros = valueMicros,
            currency = currency,
            adUnitId = adUnitId,
            network = network,
            adFormatName = adsPlatformFormatName,
            adFormatString = adFormatString,
            adsPlatformString = adsPlatformString,
            isCheckTrackingPaidAd = !AppHandle.useCustomPaidAdEvent
        )
        // Sent on every call, whatever the flag, always with the check flag off. Neither this call
        // nor the one before it is guarded, so an exception there stops the calls after it.
        TrackingDispatcher.trackingCustomPaidAd(
            context = SDKBaseApplication.context(),
            event = "paid_ad_impression_all",
            adPlatform = adsPlatformName,
            valueMicros = valueMicros,
            currency = currency,
            adUnitId = adUnitId,
            network = network,
            adFormatName = adsPlatformFormatName,
            adFormatString = adFormatString,
            adsPlatformString = adsPlatformString,
            isCheckTrackingPaidAd = false
        )
        // Revenue-based send, guarded by runCatching; a missing currency becomes "USD".
        runCatching {
            TrackingDispatcher.trackingCustomPaidAd(
                revenueMicro = valueMicros,
                currency = currency ?: "USD",
                paramCustom = hashMapOf(
                    "ad_type" to when (adsPlatformFormatName) {
                        // The format maps to ad_type. OPEN_AD is reported as "interstitial", and
                        // any format not listed yields the literal text "null", not a null value.
                        AdsPlatformFormatName.NATIVE -> "native"
                        AdsPlatformFormatName.BANNER -> "banner"
                        AdsPlatformFormatName.REWARDED_VIDEO -> "rewarded_video"
                        AdsPlatformFormatName.INTERSTITIAL, AdsPlatformFormatName.OPEN_AD -> "interstitial"
                        else -> "null"
                    }
                )
            )
        }
    }
}

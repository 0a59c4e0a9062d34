/*
 * trackPaidImpression and trackAdAction log on the caller's thread. trackEvent and trackAdLoad
 * only build their parameters and launch a BundleTrackingTask on AnalyticsTracker.scope. The typed
 * revenue and click events and the ad_track bundle each sit in their own try block, so a failure
 * there does not stop the calls after it. The AdEventLogger calls and the two paid impression
 * events are not wrapped.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.google.ik_sdk.banner.AdEventLogger
import com.google.ik_sdk.connect.AdConfig
import com.google.ik_sdk.connect.CoroutineLauncher
import com.google.ik_sdk.connect.PremiumChecker

/**
 * Ad analytics entry points. Each forwards to AdEventLogger and AnalyticsTracker under fixed event
 * and parameter names.
 */
object SdkEventTracker {

    /**
     * Reports one paid impression as two revenue events plus one generic revenue call. The generic
     * call is always attempted, even when customPaidImpression is set.
     */
    fun trackPaidImpression(
        adNetwork: String,
        revenue: Double,
        currency: String?,
        source: String,
        placement: String,
        adFormat: String,
        adId: String,
        screen: String,
    ) {
        // Each value is followed by its parameter name, in this order.
        AdEventLogger.logAdEvent(adNetwork, "adNetwork", adFormat, "adFormat", adId, "adId", screen, "screen")
        // This is read once, so the event name and the eighth argument below always agree.
        val customPaidImpression = AdConfig.customPaidImpression

        // The eighth argument is true only for the standard "paid_ad_impression" event. The custom
        // name gets false.
        AnalyticsTracker.trackAdRevenue(
            if (customPaidImpression) "paid_ad_impression_custom" else "paid_ad_impression",
            revenue,
            currency,
            source,
            placement,
            adNetwork,
            adFormat,
            !customPaidImpression,
            adId,
            screen
        )
        // Sent for every impression regardless of customPaidImpression, always with false.
        // Currency is still passed as given here, possibly null.
        AnalyticsTracker.trackAdRevenue(
            "paid_ad_impression_all",
            revenue,
            currency,
            source,
            placement,
            adNetwork,
            adFormat,
            false,
            adId,
            screen
        )

        // The null default to "USD" applies only to trackRevenue below.
        val currency = currency ?: "USD"
        // Folds format variants into four ad types. For example, "banner_inline" becomes "banner"
        // and "open" becomes "interstitial". Any unlisted format becomes "unknown".
        val adType = when (adFormat) {
            "native", "native_banner" -> "native"
            "inter", "open" -> "interstitial"
            "rewarded_inter", "reward" -> "rewarded_video"
            "banner", "banner_collapse", "banner_inline" -> "banner"
            else -> "unknown"
        }

        // Any failure here is swallowed, so the two revenue events above are unaffected.
        try {
            // For example, format reward with revenue 0.5 and a null currency gives
            // trackRevenue(0.5, "USD", ad_type=rewarded_video).
            AnalyticsTracker.trackRevenue(revenue, currency, hashMapOf("ad_type" to adType))
        } catch (_: Throwable) {
        }
    }

    /**
     * Records one show-type action. ad_action is always show in both the log and the bundle,
     * whatever adStatus holds, and a clicked status also adds a typed event.
     */
    fun trackAdAction(
        adFormat: String,
        adStatus: String,
        screen: String,
        vararg multiValue: Pair<String, String>
    ) {
        AdEventLogger.logAdEvent(
            adFormat, "adFormat", adStatus, "adStatus", screen, "screen",
            "show", "actionWithAds"
        )

        try {
            val bundle =
                Bundle().apply {
                    // The internet state is read at call time and stored as yes or no.
                    putString("status_internet", if (PremiumChecker.isInternetAvailable()) "yes" else "no")
                    putString("ad_format", adFormat)
                    putString("placement", screen)
                    putString("ad_status", adStatus)
                    putString("ad_action", "show")
                    // Extra pairs are written after the fixed keys, so a pair with a key such as
                    // "placement" overwrites the fixed value.
                    for (params in multiValue) {
                        putString(params.first, params.second)
                    }
                }
            AnalyticsTracker.logEvent("ad_track", bundle)
        } catch (e: Exception) {
            // Bundle failures are only printed, and the click event below still runs.
            e.printStackTrace()
        }

        try {
            // Only clicks produce the typed event. This mapping lists "banner" alone, so other
            // banner variants yield "unknown".
            if (adStatus == "clicked") {
                val adType = when (adFormat) {
                    "native", "native_banner" -> "native"
                    "inter", "open" -> "interstitial"
                    "rewarded_inter", "reward" -> "rewarded_video"
                    "banner" -> "banner"
                    else -> "unknown"
                }
                AnalyticsTracker.trackEvent(hashMapOf("ad_type" to adType))
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Values may be null, and BundleTrackingTask receives them as given.
     */
    fun trackEvent(
        eventName: String,
        vararg param: Pair<String, String?>
    ) {
        // Runs asynchronously on AnalyticsTracker.scope, so the event is not yet logged when this
        // returns.
        CoroutineLauncher.launch(AnalyticsTracker.scope) { BundleTrackingTask(eventName, param)() }
    }

    /**
     * Builds one ad_track event with ad_action load and launches it; the caller returns before it
     * is sent.
     */
    fun trackAdLoad(
        startTimeMs: Long,
        priority: Int,
        adFormat: String,
        adUnit: String,
        adNetwork: String,
        adStatus: String,
        adUUID: String,
        vararg multiValue: Pair<String, String>
    ) {
        // Elapsed load time in milliseconds. For example, a start of 1000 with a current time of
        // 1750 reports "750".
        val time = try {
            (System.currentTimeMillis() - startTimeMs)
        } catch (_: Throwable) {
            // A startTimeMs later than now gives a negative time: a start of 2000 with a current
            // time of 1500 reports -500.
            0L
        }

        // The eight fixed pairs come first and multiValue is spread after them; time and priority
        // become decimal strings.
        val pairs = arrayOf(
            "time" to time.toString(),
            "priority" to priority.toString(),
            "ad_network" to adNetwork,
            "ad_unit_name" to adUnit,
            "ad_format" to adFormat,
            "ad_status" to adStatus,
            "ad_action" to "load",
            "ad_custom_id" to adUUID,
            *multiValue
        )

        // pairs is built before the launch, so time reflects when trackAdLoad was called, not when
        // the task runs.
        CoroutineLauncher.launch(AnalyticsTracker.scope) { BundleTrackingTask("ad_track", pairs)() }
    }
}

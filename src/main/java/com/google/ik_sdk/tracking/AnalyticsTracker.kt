/*
 * Sends analytics events and ad revenue to Firebase Analytics and Adjust. logEvent sends events to
 * Firebase and writes a debug log line. trackAdRevenue builds a Firebase bundle and, for USD
 * revenue, keeps a running sum in RemoteCacheStore under threshold_rev_ad using
 * ThresholdAdjustedRevenue, SetThresholdRevenue and ThresholdCheck. It sends an Adjust revenue
 * event only once that sum passes a remote config threshold. Every Adjust path checks the event
 * token first and runs the SDK call inside runCatching, so SDK errors never reach the caller.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.ik_sdk.connect.AdLog
import com.dortalor.android.firebase_sdk.IKFirebaseAnalytics
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

@Suppress("unused")
object AnalyticsTracker {
    // Adjust event token; it is empty, so every Adjust call returns early.
    private const val ADJUST_EVENT = ""
    private const val F_TAG = "CoreTracking"

    /**
     * Main-thread scope whose SupervisorJob keeps one failed child coroutine from cancelling the
     * others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun trackEvent(params: HashMap<String, String>) {
        if (ADJUST_EVENT.isBlank()) return
        runCatching {
            val adjustEvent = AdjustEvent(ADJUST_EVENT)
            params.forEach { (k, v) -> adjustEvent.addPartnerParameter(k, v) }
            Adjust.trackEvent(adjustEvent)
        }
    }

    fun logEvent(eventName: String, bundle: Bundle) {
        runCatching {
            // With no application context the Firebase call is skipped, but the debug log below
            // still runs.
            IKBaseApplication.context()?.let { IKFirebaseAnalytics.logEvent(it, eventName, bundle) }
            AdLog.d(F_TAG, BundleLogMessage(eventName, bundle))
        }.onFailure { AdLog.e(F_TAG, ExceptionLogMessage(it)) }
    }

    fun trackAdRevenue(
        eventName: String,
        value: Double,
        currencyCode: String?,
        adUnitName: String?,
        adNetWork: String?,
        adPlatform: String,
        adFormat: String,
        trackAdjust: Boolean,
        adId: String,
        screen: String
    ) {
        // firebase
        try {
            logEvent(
                eventName,
                Bundle().apply {
                    putString("ad_platform", adPlatform.uppercase(Locale.getDefault()))
                    // A null currency is reported as USD, here and in the Adjust branch below.
                    putString("currency", currencyCode ?: "USD")
                    putDouble("value", value)
                    putString("ad_unit_name", adUnitName)
                    putString("ad_network", adNetWork)
                    putString("ad_format", adFormat)
                    putString("ad_id", adId)
                    putString("placement", screen)
                }
            )
        } catch (e: Exception) {
        }
        // adjust
        if (trackAdjust) {
            val currency = currencyCode ?: "USD"
            runCatching {
                if (ADJUST_EVENT.isBlank()) return
                val adjustEvent = AdjustEvent(ADJUST_EVENT)
                val adjust: Boolean
                // Only USD revenue reaches Adjust; any other currency skips this branch and leaves
                // the stored sum untouched.
                if (currency.lowercase() == "USD".lowercase()) {
                    // Blocks the calling thread until the stored micros are read and added, e.g.
                    // 4000 stored plus value 0.005 gives 0.009.
                    val totalRevAcc = runBlocking(Dispatchers.Default) { ThresholdAdjustedRevenue(value)() }
                    val revenuePush =
                        IKSdkController.getRemoteConfigData()["total_rev_push_event"]?.getDouble() ?: 0.01
                    // Strictly greater: with the default 0.01, a total of 0.009 is saved and
                    // waits, while a later 0.003 makes 0.012 and sends.
                    adjust = totalRevAcc > revenuePush
                    if (adjust) {
                        // Reports only this impression's value; the accumulated sum only decides
                        // when to send.
                        adjustEvent.setRevenue(value, currency)
                        Adjust.trackEvent(adjustEvent)
                        // Clearing after sending makes the next impression start a fresh sum.
                        runBlocking(Dispatchers.Default) { ThresholdCheck()() }
                    } else {
                        runBlocking(Dispatchers.Default) { SetThresholdRevenue(totalRevAcc)() }
                    }
                }
            }
        }
    }

    fun trackRevenueMicros(value: Double, currency: String, params: HashMap<String, String>) {
        if (ADJUST_EVENT.isBlank()) return
        runCatching {
            val adjustEvent = AdjustEvent(ADJUST_EVENT)
            // Converts micros to units, e.g. 2500000 becomes 2.5.
            adjustEvent.setRevenue(value / 1000000, currency)
            params.forEach { (k, v) -> adjustEvent.addPartnerParameter(k, v) }
            Adjust.trackEvent(adjustEvent)
        }
    }

    fun trackRevenue(value: Double, currency: String, params: HashMap<String, String>) {
        if (ADJUST_EVENT.isBlank()) return
        runCatching {
            val adjustEvent = AdjustEvent(ADJUST_EVENT)
            adjustEvent.setRevenue(value, currency)
            params.forEach { (k, v) -> adjustEvent.addPartnerParameter(k, v) }
            Adjust.trackEvent(adjustEvent)
        }
    }
}

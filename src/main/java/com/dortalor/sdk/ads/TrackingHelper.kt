package com.dortalor.sdk.ads

import android.content.Context
import com.google.ik_sdk.tracking.AnalyticsTracker2

/** The video ad's analytics events, logged through the SDK's [AnalyticsTracker2]. */
@Suppress("UNUSED_PARAMETER")
object TrackingHelper {
    fun trackEvent(context: Context?, eventName: String, adName: String?, action: String) =
        AnalyticsTracker2.trackEvent(eventName, "ad_name" to adName, "ad_action" to action)

    fun trackError(context: Context?, errorCode: Int, action: String, adName: String?) =
        AnalyticsTracker2.trackEvent("ad_error", "error_code" to errorCode.toString(), "ad_action" to action, "ad_name" to adName)
}

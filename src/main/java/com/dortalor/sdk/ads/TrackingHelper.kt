/*
 * Turns video-ad events and errors into tracker events with name-value parameters.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.google.ik_sdk.tracking.SdkEventTracker

/** The video ad's analytics events, logged through the SDK's [SdkEventTracker]. */
@Suppress("UNUSED_PARAMETER")
object TrackingHelper {
    fun trackEvent(context: Context?, eventName: String, adName: String?, action: String) =
        SdkEventTracker.trackEvent(eventName, "ad_name" to adName, "ad_action" to action)

    /**
     * All errors share the event name ad_error, with the code sent as text, e.g. 405 as "405".
     */
    fun trackError(context: Context?, errorCode: Int, action: String, adName: String?) =
        SdkEventTracker.trackEvent("ad_error", "error_code" to errorCode.toString(), "ad_action" to action, "ad_name" to adName)
}

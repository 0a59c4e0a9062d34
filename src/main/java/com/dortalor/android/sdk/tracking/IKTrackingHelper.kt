/*
 * Passes app analytics events to SdkEventTracker, turning each parameter key into a non-null
 * string.
 */
package com.dortalor.android.sdk.tracking

import com.google.ik_sdk.tracking.SdkEventTracker

/**
 * The app's analytics entry: each event goes to the SDK's tracker with its parameters.
 */
object IKTrackingHelper {
    /**
     * Lets Java call IKTrackingHelper.sendTracking directly, without going through INSTANCE.
     */
    @JvmStatic
    fun sendTracking(eventName: String, vararg param: Pair<String?, String?>) {
        // A null key becomes the text "null" through toString, while null values pass through
        // unchanged.
        SdkEventTracker.trackEvent(eventName, *param.map { it.first.toString() to it.second }.toTypedArray())
    }
}

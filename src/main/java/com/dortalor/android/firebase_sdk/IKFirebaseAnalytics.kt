/*
 * Sends one analytics event through the Firebase Analytics instance for the given context, with
 * optional parameters.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object IKFirebaseAnalytics {
    fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}

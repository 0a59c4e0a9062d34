/*
 * Polls Adjust every 500 ms for up to 26 s. Once a non-blank Adjust id exists, it sets that id as
 * the user id in Firebase Analytics and IronSource and logs a "user_id" event carrying it. Only
 * the first tick to win the shared AdState.userIdSet flag does this, and that timer then cancels
 * itself. If no id appears, onFinish does nothing.
 */
package com.google.ik_sdk.connect

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.tracking.AnalyticsTracker
import com.ironsource.mediationsdk.IronSource

class AdIdTimer(private val context: Context) : CountDownTimer(26000, 500) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            if (Adjust.getAdid() != null && Adjust.getAdid().isNotBlank()) {
                if (AdState.userIdSet.compareAndSet(false, true)) {
                    val userId = Adjust.getAdid()
                    FirebaseAnalytics.getInstance(context).setUserId(userId)
                    IronSource.setUserId(userId)

                    // A failure to log the event is printed, and the timer still cancels.
                    try {
                        val bundle =
                            Bundle().apply {
                                putString("id", userId)
                            }
                        AnalyticsTracker.logEvent("user_id", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cancel()
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onFinish() {
    }
}

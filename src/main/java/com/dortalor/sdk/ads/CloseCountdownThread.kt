/*
 * A background thread that waits out the close delay, then clears the activity's closeLocked on
 * the UI thread.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/**
 * Unlocks the close button and back of [activity] once the ad has been on screen for
 * [CLOSE_DELAY_MS].
 */
class CloseCountdownThread(private val activity: DortaLorAdActivity) : Thread() {
    override fun run() {
        // An interrupt ends the wait early and the activity still unlocks, because runCatching
        // swallows the exception.
        runCatching { sleep(CLOSE_DELAY_MS) }
        activity.runOnUiThread { activity.closeLocked = false }
    }

    companion object {
        const val CLOSE_DELAY_MS = 3_000L
    }
}

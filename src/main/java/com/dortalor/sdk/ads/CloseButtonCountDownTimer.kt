/*
 * Ticks once a second over the close delay, writing the whole seconds left, then reveals the close
 * button.
 */
package com.dortalor.sdk.ads

import android.os.CountDownTimer

/**
 * Counts the seconds of [CloseCountdownThread.CLOSE_DELAY_MS] down in the video ad's time text, then
 * shows its close button.
 */
class CloseButtonCountDownTimer(private val adView: VastAdView) :
    CountDownTimer(CloseCountdownThread.CLOSE_DELAY_MS, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so 2,400 ms left shows 3 and any time left shows at least 1.
        adView.binding.interIKAdTimeAdText.text = ((millisUntilFinished + 999) / 1_000).toString()
    }

    override fun onFinish() = adView.showCloseButton()
}

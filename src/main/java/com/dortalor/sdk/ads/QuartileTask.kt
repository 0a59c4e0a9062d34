package com.dortalor.sdk.ads

import android.os.Build
import java.util.TimerTask

class QuartileTask(private val adView: VastAdView, private val durationMs: Int) : TimerTask() {

    override fun run() {
        // TimerTask runs on the Timer thread, so view updates are posted to the UI thread; with no
        // activity the tick does nothing.
        adView.activity?.runOnUiThread(Runnable {
            updateProgress(adView, durationMs, this)
        })
    }

    companion object {
        /**
         * Updates the progress of the video and triggers tracking events based on the current video position.
         *
         * @param adView The VastAdView instance.
         * @param durationMs The total duration of the video in milliseconds.
         * @param task The TimerTask that is handling the periodic updates.
         */
        private fun updateProgress(adView: VastAdView, durationMs: Int, task: QuartileTask) {
            // Integer percent of duration, e.g. 7,500 ms of 30,000 ms gives 25.
            val progressPercentage = try {
                val mediaPlayer = adView.binding.playerView.player

                val position = AdUtils.orZero(mediaPlayer?.currentPosition).toInt()
                // A zero position means playback has not advanced, so no progress or start event
                // is recorded yet.
                if (position == 0) {
                    return
                }

                (100 * position) / durationMs
            } catch (e: Exception) {
                AdLog.warn("VAST_TAG mediaPlayer.getCurrentPosition exception: ${e.message}")
                // A failed read cancels this task so it does not fail again on every tick.
                task.cancel()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                adView.binding.progressBar.setProgress(progressPercentage, true)
            } else {
                adView.binding.progressBar.progress = progressPercentage
            }

            adView.onProgressUpdated()

            // quartileIndex 0–3 maps to 0, 25, 50 and 75%; only one event fires per tick, so a
            // skipped point is caught up on later ticks.
            val quartilePoint = 25 * adView.quartileIndex
            if (progressPercentage >= quartilePoint) {
                when (adView.quartileIndex) {
                    0 -> adView.trackEvent(TrackingEvent.start)
                    1 -> adView.trackEvent(TrackingEvent.firstQuartile)
                    2 -> adView.trackEvent(TrackingEvent.midpoint)
                    3 -> adView.trackEvent(TrackingEvent.thirdQuartile)
                }
                adView.quartileIndex = adView.quartileIndex + 1
            }
        }
    }
}

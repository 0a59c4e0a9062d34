/*
 * Turns media3 player callbacks into UI and tracking changes on a VastAdView, whose state this
 * listener both reads and changes. On an error, playback is torn down and the close button is
 * shown. The first READY state reports the impression once. Every READY state restarts a Timer
 * that runs QuartileTask every 250 ms to move the progress bar and fire quartile events. ENDED
 * stops that timer, fills the progress bar and reports completion unless the ad was closed.
 */
package com.dortalor.sdk.ads

import android.os.Build
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import java.util.Timer

/**
 * Listener for player events in VAST Ad playback.
 */
class VastPlayerListener(private val adView: VastAdView) : Player.Listener {

    /**
     * Called when the player encounters an error during playback.
     *
     * @param error The error that occurred during playback.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The failure is handled and tracked first. After that the view is made dismissible even
        // though the video never finished.
        adView.handleVideoError()
        TrackingHelper.trackError(adView.context, VastErrorCode.ERROR_VIDEO_ERROR.code, "show", adView.adConfig?.adName)
        TrackingHelper.trackEvent(adView.context, "video_error", adView.adConfig?.adName, "show")

        AdLog.error("VAST_TAG entered onError -- $error")

        adView.hideLoading()
        adView.showCloseButton()
        adView.releasePlayer()
        adView.closeTimer.cancel()
    }

    /**
     * Called when the player’s state changes, such as from buffering to playing.
     *
     * @param playWhenReady Whether the playback is ready to play immediately.
     * @param playbackState The current state of the player.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        when (playbackState) {
            // READY can arrive more than once, for example after rebuffering. For that reason
            // one-time work is guarded by flags, and the quartile timer is rebuilt each time.
            Player.STATE_READY -> {
                adView.isVideoLoaded = true
                TrackingHelper.trackEvent(adView.context, "video_loaded", adView.adConfig?.adName, "show")
                adView.hideLoading()
                // For open-type ads, the close button stays hidden and the countdown text is shown
                // while CloseButtonCountDownTimer runs.
                if (adView.adConfig?.type == DortaLorAdType.OPEN.value) {
                    adView.binding.interIKAdCloseContainer.visibility = View.VISIBLE
                    adView.binding.interIKAdTimeAdText.visibility = View.VISIBLE
                    adView.binding.interIKAdClose.visibility = View.GONE
                    CloseButtonCountDownTimer(adView).start()
                }

                if (!adView.isImpressionTracked) {
                    AdLog.debug("VAST_TAG entered processImpressions")
                    adView.adConfig?.let { config ->
                        config.fullScreenCallback?.onAdImpression(config.dataId ?: "")
                    }

                    // The flag is set here, so a later READY never reports the impression again.
                    // If vastDocument is null, impressions is also null and is passed on as is.
                    adView.isImpressionTracked = true
                    val impressions = adView.vastDocument?.let {
                        AdLog.debug("getImpressions")
                        it.evaluateXPath("//Impression")
                    }
                    TrackingHelper.trackEvent(adView.context, "impression", adView.adConfig?.adName, "show")
                    VastAdView.fireTrackingUrls(impressions)
                }

                adView.onPlaybackStarted()
                AdLog.debug("VAST_TAG entered startQuartileTimer")

                // Cancelling the old timer keeps a repeated READY from leaving two tasks that both
                // fire quartile events.
                if (adView.quartileTimer != null) {
                    adView.quartileTimer?.cancel()
                    adView.quartileTimer = null
                }
                // QuartileTask divides position by this duration in ms. For example, 20000 ms and
                // a position of 5000 give a progress of 25, which fires firstQuartile when
                // quartileIndex is 1.
                val duration = AdUtils.orZero(adView.binding.playerView.player?.duration).toInt()
                val task = QuartileTask(adView, duration)
                adView.quartileTimer = Timer()
                // Ticks start at once and repeat every 250 ms on the Timer's own thread.
                // QuartileTask posts its work to the UI thread.
                adView.quartileTimer?.scheduleAtFixedRate(task, 0, 250)
            }
            Player.STATE_ENDED -> {
                adView.isCompleted = true
                // Stopping the timer keeps later ticks from overwriting the 100% progress that is
                // set below.
                adView.quartileTimer?.let {
                    it.cancel()
                    adView.quartileTimer = null
                }
                adView.binding.imvVolume.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    adView.binding.progressBar.setProgress(100, true)
                } else {
                    adView.binding.progressBar.progress = 100
                }
                adView.onPlaybackCompleted()
                // A closed ad does not report complete, even when playback reached the end.
                if (!adView.isClosed) {
                    adView.trackEvent(TrackingEvent.complete)
                }
            }
        }
    }


}

/*
 * Reads a video id from the intent, embeds a YouTubePlayerView that follows the activity
 * lifecycle, and swaps its controls for custom_player_ui. Only when the player reports ready does
 * it load the video and wire the panel and fullscreen button, so taps before that do nothing. The
 * playing flag is written by onStateChange and read by the panel's click handler to pick pause or
 * play. Entering fullscreen hides the embedded view and moves the player's fullscreen view into
 * the container; exiting undoes both.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.CustomPlayerUiBinding

/**
 * Plays the YouTube video of the "VIDEO_URL" extra (its id is the text after "v=") with the
 * custom_player_ui controls: panel toggles play/pause, the button toggles full screen.
 */
class PlayerActivity : AppCompatActivity() {

    private var playing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val videoId = intent.getStringExtra("VIDEO_URL").orEmpty().substringAfter("v=")
        val playerView = findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
        val fullscreenContainer = findViewById<FrameLayout>(R.id.container)
        // Registered as an observer so the player view gets the activity's lifecycle events.
        lifecycle.addObserver(playerView)
        // The player adds the custom UI as its last child and returns itself.
        val playerUi = playerView.inflateCustomPlayerUi(R.layout.custom_player_ui) as ViewGroup
        val ui = CustomPlayerUiBinding.bind(playerUi.getChildAt(playerUi.childCount - 1))

        playerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                playerView.visibility = View.GONE
                fullscreenContainer.addView(fullscreenView)
            }

            override fun onExitFullscreen() {
                fullscreenContainer.removeAllViews()
                playerView.visibility = View.VISIBLE
            }
        })
        // controls(0) hides the IFrame player's own controls so only the custom UI drives
        // playback, and fullscreen(1) enables the fullscreen button.
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
                ui.panel.setOnClickListener { if (playing) youTubePlayer.pause() else youTubePlayer.play() }
                ui.enterExitFullscreenButton.setOnClickListener { youTubePlayer.toggleFullscreen() }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Any state other than PLAYING, including BUFFERING and PAUSED, makes the next
                // panel tap call play.
                playing = state == PlayerConstants.PlayerState.PLAYING
                ui.progressbar.visibility =
                    if (state == PlayerConstants.PlayerState.BUFFERING) View.VISIBLE else View.GONE
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // For 125.7 seconds, toInt gives 125, which shows as "2:05".
                ui.textText1.text = "%d:%02d".format(second.toInt() / 60, second.toInt() % 60)
            }
        }, IFramePlayerOptions.Builder().controls(0).fullscreen(1).build())
    }
}

package com.dortalor.sdk.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import org.w3c.dom.Document
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import java.io.StringReader
import java.util.Timer
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

/**
 * The video (VAST) ad screen of [DortaLorAdActivity]: plays the first MediaFile of the ad's VAST
 * document; [VastPlayerListener] and [QuartileTask] request its Impression and Tracking URLs as
 * playback goes on. A document without a playable MediaFile ends in the player's error path.
 */
class VastAdView : Fragment() {
    lateinit var binding: VastAdViewBinding
    var vastDocument: Document? = null
    private var player: ExoPlayer? = null
    var quartileTimer: Timer? = null
    var quartileIndex = 0
    var isVideoLoaded = false
    var isImpressionTracked = false
    var isCompleted = false
    var isClosed = false

    /** Unlocks the close button of a non-open ad once playback has run for the close delay. */
    val closeTimer = CloseButtonCountDownTimer(this)

    val adConfig: AdConfig? get() = (activity as? DortaLorAdActivity)?.adData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VastAdViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vastDocument = runCatching {
            DocumentBuilderFactory.newInstance().apply {
                // No DOCTYPE, so no entity is declared or fetched. Android's own parser has no such
                // feature and reads no external entity anyway.
                runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            }.newDocumentBuilder().parse(InputSource(StringReader(adConfig?.content)))
        }.onFailure { AdLog.warn("VAST_TAG unreadable VAST: ${it.message}") }.getOrNull()
        binding.interIKAdCloseContainer.setOnClickListener { v ->
            isClosed = true
            releasePlayer()
            (activity as? DortaLorAdActivity)?.onCloseClick(v)
        }
        binding.imvVolume.setOnClickListener {
            val muted = player?.run { volume = 1f - volume; volume == 0f } ?: return@setOnClickListener
            binding.imvVolume.setImageResource(
                if (muted) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off
            )
        }
        player = ExoPlayer.Builder(requireContext()).build().apply {
            binding.playerView.player = this
            addListener(VastPlayerListener(this@VastAdView))
            setMediaItem(MediaItem.fromUri(vastDocument?.evaluateXPath("//MediaFile")?.firstOrNull().orEmpty()))
            setPlayWhenReady(true)
            prepare()
        }
    }

    override fun onDestroy() {
        quartileTimer?.cancel()
        closeTimer.cancel()
        releasePlayer()
        super.onDestroy()
    }

    /** Requests the document's Error URLs. */
    fun handleVideoError() = fireTrackingUrls(vastDocument?.evaluateXPath("//Error"))

    fun hideLoading() {
        binding.progressBar.isIndeterminate = false
    }

    fun showCloseButton() {
        binding.interIKAdCloseContainer.visibility = View.VISIBLE
        binding.interIKAdTimeAdText.visibility = View.GONE
        binding.interIKAdClose.visibility = View.VISIBLE
    }

    fun releasePlayer() {
        player?.release()
        player = null
        binding.playerView.player = null
    }

    fun onPlaybackStarted() {
        // An open ad shows its own countdown (VastPlayerListener).
        if (adConfig?.type != DortaLorAdType.OPEN.value) closeTimer.start()
    }

    fun onPlaybackCompleted() {
        closeTimer.cancel()
        showCloseButton()
    }

    /** The volume button shows once the video moves. */
    fun onProgressUpdated() {
        binding.imvVolume.visibility = View.VISIBLE
    }

    fun trackEvent(event: TrackingEvent) =
        fireTrackingUrls(vastDocument?.evaluateXPath("//Tracking[@event='${event.name}']"))

    companion object {
        fun fireTrackingUrls(urls: List<String>?) {
            urls?.forEach(AdMediaCache::fetchUrlAsync)
        }
    }
}

/** The trimmed, non-blank text of each node [expression] selects, e.g. the URLs of "//Impression". */
fun Document.evaluateXPath(expression: String): List<String> {
    val nodes = XPathFactory.newInstance().newXPath().evaluate(expression, this, XPathConstants.NODESET) as NodeList
    return (0 until nodes.length).map { nodes.item(it).textContent.trim() }.filter { it.isNotEmpty() }
}

/*
 * Holds what is needed to show and track one house ad. Trackers fire through
 * AdMediaCache.fetchUrlAsync, and the show events go to whatever callback the showing code stores
 * in dismissListener.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

/**
 * One loaded house ad: its view, format and trackers, handed to the screen that shows it.
 */
class AdConfig(
    val adView: WebAdView?,
    val format: String,
    val adNetworkName: String?,
    val type: String,
    val revenue: Double?,
    val impressionTrackers: List<String>,
    val clickTrackers: List<String>
) {
    /**
     * Set after construction; while null, adName ends in an empty id, for example "open_".
     */
    var dataId: String? = null

    /** The ad's content from the server: its HTML, or for a video ad its VAST document. */
    var content: String? = null

    /** The ad's name in analytics events: its type and id, e.g. "open_hv-1". */
    val adName: String get() = "${type}_${dataId.value()}"

    /** Set when the ad is shown; it hears the show events. */
    var dismissListener: DortaLorAdFullScreenCallback? = null
    /**
     * A read-only alias of dismissListener, the name ActivityAdListener reads.
     */
    val fullScreenCallback: DortaLorAdFullScreenCallback? get() = dismissListener

    /** Requests each impression tracker URL. */
    fun trackImpression() = impressionTrackers.forEach(AdMediaCache::fetchUrlAsync)

    /** Requests each click tracker URL. */
    fun trackClick() = clickTrackers.forEach(AdMediaCache::fetchUrlAsync)
}

/*
 * Turns one MAX ad's listener and revenue callbacks into calls on the SDK's load result, and, once
 * present has supplied them, on its show events.
 */
package com.google.ik_sdk.widget

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.controller.IkAdLoader

/**
 * One MAX ad's callbacks, passed on to the loader: first its load, then its show events. It is
 * also what the loader keeps as the loaded ad; [show] shows the MAX ad behind it.
 */
internal class MaxEventRelay(private val result: IkAdLoader.LoadResult) : MaxRewardedAdListener, MaxAdRevenueListener {
    lateinit var show: () -> Unit
    /**
     * Null until present runs, so display, click, hide, reward and revenue callbacks that arrive
     * before then are dropped by the safe calls below.
     */
    private var events: IkAdLoader.ShowEvents? = null

    fun present(events: IkAdLoader.ShowEvents) {
        this.events = events
        show()
    }

    /**
     * Hands over the relay itself, not the MaxAd, so the loader's presentAd can cast the stored ad
     * back to MaxEventRelay.
     */
    override fun onAdLoaded(ad: MaxAd) = result.onLoaded(this)
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = result.onFailed(IKAdError(error))
    override fun onAdDisplayed(ad: MaxAd) { events?.onShowed() }
    override fun onAdClicked(ad: MaxAd) { events?.onClicked() }
    override fun onAdHidden(ad: MaxAd) { events?.onClosed() }
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { events?.onFailed(IKAdError(error)) }
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward?) { events?.onRewarded() }
    /**
     * The revenue, reported as USD, becomes micros: 0.0025 × 1_000_000 gives 2500, and toLong
     * drops any remaining fraction.
     */
    override fun onAdRevenuePaid(ad: MaxAd) { events?.onPaid((ad.revenue * 1_000_000).toLong(), "USD") }
}

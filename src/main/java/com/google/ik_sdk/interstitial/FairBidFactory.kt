/*
 * Function object that builds a FairBidAdLoader only when FairBidHelper reports FairBid available,
 * and otherwise returns null, so callers must handle its absence.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.fairbid.FairBidAdLoader
import com.google.ik_sdk.fairbid.FairBidHelper

internal object FairBidFactory : () -> FairBidAdLoader? {
    override fun invoke(): FairBidAdLoader? {
        return if (FairBidHelper.isFairBidAvailable()) {
            FairBidAdLoader()
        } else {
            null
        }
    }
}

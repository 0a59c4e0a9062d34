/*
 * Function object returning the fixed message that FairBid is unavailable.
 */
package com.google.ik_sdk.fairbid

internal object FairBidUnavailableLog : () -> String {
    override fun invoke(): String = "FairBid unavailable"
}

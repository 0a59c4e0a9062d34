/*
 * Function object returning the fixed message that FairBid is available.
 */
package com.google.ik_sdk.fairbid

internal object FairBidAvailableLog : () -> String {
    override fun invoke(): String = "FairBid available"
}

package com.google.ik_sdk.ads

/** Log lambda thời gian block của showFullAds. */
class ShowFullAdsBlockTimeLambda(
    private val startTime: Long,
    private val endTime: Long,
) : () -> String {
    /**
     * The string is built only when the logger calls this; it prints startTime minus endTime.
     */
    override fun invoke(): String = "showFullAds block time: ${startTime - endTime}"
}

/*
 * Returns the fixed debug message for a show failure caused by another invalid ad.
 */
package com.google.ik_sdk.banner

internal object OtherAdInvalidLog : () -> Any {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}

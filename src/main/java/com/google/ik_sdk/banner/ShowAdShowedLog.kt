/*
 * Supplies the debug message logged when a network show reports the ad as showed.
 */
package com.google.ik_sdk.banner

internal object ShowAdShowedLog : () -> Any { override fun invoke() = "showAdNetwork_ onAdShowed" }

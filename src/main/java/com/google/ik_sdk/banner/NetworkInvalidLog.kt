/*
 * Supplies the debug message logged when a backup show fails because the network is invalid.
 */
package com.google.ik_sdk.banner

internal object NetworkInvalidLog : () -> Any { override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ network invalid" }

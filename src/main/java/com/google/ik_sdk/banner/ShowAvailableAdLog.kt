/*
 * Supplies the debug message logged when an already available ad is shown.
 */
package com.google.ik_sdk.banner

internal object ShowAvailableAdLog : () -> Any { override fun invoke() = "showAdNetwork_ showAvailableAd" }

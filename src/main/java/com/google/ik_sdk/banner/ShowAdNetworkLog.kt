/*
 * Supplies the fixed "showAdNetwork" debug message for the start of a network show.
 */
package com.google.ik_sdk.banner

internal object ShowAdNetworkLog : () -> Any { override fun invoke() = "showAdNetwork" }

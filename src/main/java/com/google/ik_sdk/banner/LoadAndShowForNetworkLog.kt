/*
 * Supplies the fixed "loadAndShowForNetwork" debug message.
 */
package com.google.ik_sdk.banner

internal object LoadAndShowForNetworkLog : () -> Any { override fun invoke() = "loadAndShowForNetwork" }

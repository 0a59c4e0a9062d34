package com.google.ik_sdk.banner

/**
 * Fixed log text, supplied lazily through the () -> String contract.
 */
object ShowAvailableAdLog3 : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }
}

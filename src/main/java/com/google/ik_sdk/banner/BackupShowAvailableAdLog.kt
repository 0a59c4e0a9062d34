/*
 * Singleton supplier typed () -> String, unlike its siblings typed () -> Any, that returns fixed
 * text.
 */
package com.google.ik_sdk.banner

/**
 * Fixed log text, supplied lazily through the () -> String contract.
 */
object BackupShowAvailableAdLog : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }
}

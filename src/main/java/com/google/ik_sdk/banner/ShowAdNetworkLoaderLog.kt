/*
 * A fixed debug message that marks the start of a backup network show and holds no state.
 */
package com.google.ik_sdk.banner

/**
 * Log line of the banner controllers, built only when logged.
 */
internal object ShowAdNetworkLoaderLog : () -> Any {
    override fun invoke() = "showAdNetworkBackup_ start"
}

/*
 * A fixed log message supplier returning the showAdNetworkBackup tag when invoked.
 */
package com.google.ik_sdk.banner

object ShowNetworkBackupLog : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup"
    }
}

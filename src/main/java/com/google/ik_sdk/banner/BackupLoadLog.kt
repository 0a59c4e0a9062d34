/*
 * Returns the fixed debug message logged when a backup ad load begins.
 */
package com.google.ik_sdk.banner

internal object BackupLoadLog : () -> Any {
    override fun invoke(): String = "loadAndShowBackupAd"
}

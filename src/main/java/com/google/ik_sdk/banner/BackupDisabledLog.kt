/*
 * Returns the fixed debug message for a show failure when backup is disabled.
 */
package com.google.ik_sdk.banner

internal object BackupDisabledLog : () -> Any {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}

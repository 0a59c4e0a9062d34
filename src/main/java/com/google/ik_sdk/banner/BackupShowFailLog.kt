/*
 * Returns the fixed debug message logged when a backup ad fails to show.
 */
package com.google.ik_sdk.banner

internal object BackupShowFailLog : () -> Any {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail "
}

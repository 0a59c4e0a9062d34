/*
 * Supplies the debug message logged when a backup single-ad load times out.
 */
package com.google.ik_sdk.banner

internal object BackupLoadTimeoutLog : () -> Any { override fun invoke() = "loadAndShowBackupAd_ loadSingleAdTimeout" }

/*
 * Supplies the debug message logged when the backup show fails because backup is disabled.
 */
package com.google.ik_sdk.banner

internal object BackupDisabledLog2 : () -> Any { override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ disable backup" }

/*
 * Supplies the debug message logged when a backup show fails because the other ad is invalid.
 */
package com.google.ik_sdk.banner

internal object BackupOtherAdInvalidLog : () -> Any { override fun invoke() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid" }

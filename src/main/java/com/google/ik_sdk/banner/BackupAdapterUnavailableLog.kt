/*
 * Function object returning the fixed message of a failed backup-ad show.
 */
package com.google.ik_sdk.banner

internal object BackupAdapterUnavailableLog : () -> Any { override fun invoke() = "loadAndShowBackupAd_ onAdShowFail" }

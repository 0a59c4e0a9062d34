/*
 * Supplies the debug message logged when a preload reports that its ad has loaded.
 */
package com.google.ik_sdk.banner

internal object BackupPreloadLoadedLog : () -> Any { override fun invoke() = "preloadAd_ onAdLoaded" }

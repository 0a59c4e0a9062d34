/*
 * Returns the fixed debug message logged when preloading triggers a backup ad load.
 */
package com.google.ik_sdk.banner

internal object PreloadBackupLog : () -> Any {
    override fun invoke(): String = "preloadAd_ loadBackupAd"
}

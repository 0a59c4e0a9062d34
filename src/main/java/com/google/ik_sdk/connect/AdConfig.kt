/*
 * Mutable switches for the whole process, with no synchronization; isEnabled only reads enabled.
 */
package com.google.ik_sdk.connect

/**
 * Load and show switches shared by the ad controllers.
 */
object AdConfig {
    var enabled = false
    val isEnabled: Boolean
        get() = enabled
    var nfxEnabled = false
    var loadAdSequentially = false
    var preRequest = 1
    var currentRequest = 10
    var customPaidImpression = false
}

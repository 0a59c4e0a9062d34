/*
 * Fixed failure text with no error detail, from one shared instance.
 */
package com.google.ik_sdk.banner

/**
 * Log line of the banner controllers, built only when logged.
 */
internal object NoScreenIdLog : () -> Any {
    override fun invoke() = "preloadAd_ onAdLoadFail_ no screen id"
}

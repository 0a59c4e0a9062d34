/*
 * Returns a fixed log message each time it is invoked.
 */
package com.google.ik_sdk.splash

internal object FirstOpenListenerNullLog : () -> Any {
    override fun invoke(): Any = "FirstOpenApp onSplashAdsListener = null 1924"
}

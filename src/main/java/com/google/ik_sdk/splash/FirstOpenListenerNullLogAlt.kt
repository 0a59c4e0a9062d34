/*
 * Returns the same fixed text as FirstOpenListenerNullLog when invoked.
 */
package com.google.ik_sdk.splash

internal object FirstOpenListenerNullLogAlt : () -> Any {
    override fun invoke(): Any = "FirstOpenApp onSplashAdsListener = null 1924"
}

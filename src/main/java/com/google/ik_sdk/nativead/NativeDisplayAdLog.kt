/*
 * When invoked, returns a fixed prefix followed by screen=<screen>; a screen of home ends in
 * screen=home.
 */
package com.google.ik_sdk.nativead

/**
 * Log line of a display-ad load, built only when logged.
 */
internal class NativeDisplayAdLog(private val screen: String) : () -> Any {
    override fun invoke() = "loadNativeDisplayAd_ screen=$screen"
}

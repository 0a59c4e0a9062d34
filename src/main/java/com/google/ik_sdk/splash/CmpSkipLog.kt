/*
 * A singleton supplies this fixed lazy message, so no new object is made per log.
 */
package com.google.ik_sdk.splash

/**
 * Logged when consent does not apply and the splash load starts at once.
 */
internal object CmpSkipLog : () -> String {
    override fun invoke(): String = "check cmp skip"
}

/*
 * Supplies the fixed log text "loadFirstAdInner" as a callable function object.
 */
package com.google.ik_sdk.interstitial

object LoadFirstAdInnerLog : () -> String {
    override fun invoke(): String = "loadFirstAdInner"
}

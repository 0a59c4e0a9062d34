/*
 * Supplies the debug text for the start-adapter path, identical to the cached-path text.
 */
package com.google.ik_sdk.appopen

object LoadFirstAdInnerStartLog : Function0<String> {
    override fun invoke(): String = "loadFirstAds_ loadFirstAdInner"
}

/*
 * Supplies the debug text logged before loading today's locally saved adapters.
 */
package com.google.ik_sdk.appopen

object LoadFirstAdInnerCachedLog : Function0<String> {
    override fun invoke(): String = "loadFirstAds_ loadFirstAdInner"
}

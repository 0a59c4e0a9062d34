/*
 * Supplies the fixed log message for a subscribe call, for use as a lazy log argument.
 */
package com.google.ik_sdk.billing

object SubscribeLog : Function0<String> {
    override fun invoke() = "subscribe_ subscribe"
}

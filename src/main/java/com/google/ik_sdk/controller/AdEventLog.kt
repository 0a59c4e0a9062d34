/*
 * Example: the event loaded with duration 250 gives loaded time=250, and a null event prints as
 * null.
 */
package com.google.ik_sdk.controller

internal class AdEventLog(private val event: String?, private val duration: Long) : () -> String {
    override fun invoke(): String = "$event time=$duration"
}

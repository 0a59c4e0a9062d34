/*
 * Supplies the log text, when it is read, for a companion service that can't be bound.
 */
package com.google.ik_sdk.connect

object BindFailureEvent : () -> String {
    override fun invoke(): String = "companion service not installed"
}

/*
 * Formats a throwable as the prefix ex: followed by its full stack trace.
 */
package com.google.ik_sdk.tracking

class ExceptionLogMessage(private val throwable: Throwable) : () -> String {
    override fun invoke(): String = "ex:${throwable.stackTraceToString()}"
}

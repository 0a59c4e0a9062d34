/*
 * Supplies a fixed destroy-event log message as a no-argument function object.
 */
package com.google.ik_sdk.connect

/**
 * Implementing () -> String lets this object be passed wherever a message lambda is expected.
 */
object LfDestroyLog : () -> String {
    override fun invoke(): String = "Lf, onDestroy"
}

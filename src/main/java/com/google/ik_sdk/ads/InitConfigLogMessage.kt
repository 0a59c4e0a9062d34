package com.google.ik_sdk.ads

/**
 * Kotlin Lambda class for init config log message
 */
object InitConfigLogMessage : () -> String {
    /**
     * The message is fixed, so one shared instance serves every call.
     */
    override fun invoke(): String = "initConfig start"
}

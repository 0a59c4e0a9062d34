/*
 * Writes tagged Logcat lines prefixed with the caller's file, method and line, read from a fresh
 * stack trace. logDnWithCaller always logs, while the debug and error paths and their short
 * aliases return early unless ads are showing. The caller fields are shared companion state that
 * each call overwrites just before building its line.
 */
package com.google.ik_sdk.connect

import android.util.Log
import com.google.ik_sdk.ads.AdConfigStore

class AdLog {
    companion object {
        var callerFileName = ""
        var callerMethodName = ""
        var callerLineNumber = ""

        /**
         * Index 1 is the frame after the logging method that created the Throwable. With a
         * one-frame trace the fields become "null", "null" and "0".
         */
        fun captureCaller(trace: Array<out StackTraceElement>) {
            try {
                callerFileName = trace.getOrNull(1)?.fileName.toString()
                callerMethodName = trace.getOrNull(1)?.methodName.toString()
                callerLineNumber = (trace.getOrNull(1)?.lineNumber ?: 0).toString()
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun logDnWithCaller(tag: String, message: () -> Any?) {
            captureCaller(Throwable().stackTrace)
            val callerInfo = "[$callerMethodName:$callerLineNumber]" + message()
            Log.d("ikLog_dn", "$tag: $callerFileName$callerInfo")
        }

        fun logErrorWithCaller(tag: String, message: () -> Any?) {
            // Error and debug output is emitted only while AdConfigStore reports ads showing.
            // logDnWithCaller has no such check.
            if (!AdConfigStore.adsShowing) {
                // Returning here also skips calling message, so its lambda is never evaluated.
                return
            }
            captureCaller(Throwable().stackTrace)
            val callerInfo = "[$callerMethodName:$callerLineNumber]" + message()
            Log.e("ikLog_e", "$tag: $callerFileName$callerInfo")
        }

        fun logDebugWithCaller(tag: String, message: () -> Any?) {
            if (!AdConfigStore.adsShowing) {
                return
            }
            captureCaller(Throwable().stackTrace)
            val callerInfo = "[$callerMethodName:$callerLineNumber]" + message()
            Log.d("ikLog_d", "$tag: $callerFileName$callerInfo")
        }

        fun d(tag: String, message: () -> Any?) = logDebugWithCaller(tag, message)
        fun log(tag: String, message: () -> Any?) = logDebugWithCaller(tag, message)
        fun logDebug(tag: String, message: () -> Any?) = logDebugWithCaller(tag, message)
        fun e(tag: String, message: () -> Any?) = logErrorWithCaller(tag, message)
    }
}

/** Logs a companion-service event under [tag] through [AdLog.logDnWithCaller], naming the caller. */
@Suppress("NOTHING_TO_INLINE")
inline fun logDnEvent(tag: String, noinline message: () -> Any?) = AdLog.logDnWithCaller(tag, message)

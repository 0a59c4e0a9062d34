/*
 * Builds the timeout debug message, reading the shared form-shown flag at call time so it reports
 * the current value.
 */
package com.google.ik_sdk.splash

import kotlin.jvm.internal.Ref

internal class TimeoutLog(private val formShowedRef: Ref.BooleanRef) : Function0<String> {
    override fun invoke(): String {
        return "check timeout isFormShowed:" + this.formShowedRef.element
    }
}

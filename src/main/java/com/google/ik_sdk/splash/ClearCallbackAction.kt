/*
 * Invokes the callback in the shared holder if one is set, then nulls the holder so repeated calls
 * through it do nothing.
 */
package com.google.ik_sdk.splash

import kotlin.jvm.internal.Ref

internal class ClearCallbackAction(private val callbackRef: Ref.ObjectRef<Function0<Unit>?>) : Function0<Unit> {
    override fun invoke() {
        val function0 = this.callbackRef.element
        if (function0 != null) {
            function0.invoke()
        }
        this.callbackRef.element = null
    }
}

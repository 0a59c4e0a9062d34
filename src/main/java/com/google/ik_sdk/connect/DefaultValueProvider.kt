/*
 * Exposes DefaultValueFactory.create() as a no-argument function returning Any.
 */
package com.google.ik_sdk.connect

object DefaultValueProvider : () -> Any {
    override fun invoke(): Any {
        return DefaultValueFactory.create()
    }
}

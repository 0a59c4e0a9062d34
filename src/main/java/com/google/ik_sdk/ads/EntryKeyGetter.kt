/*
 * Returns a map entry's key as a String; a non-String key throws ClassCastException.
 */
package com.google.ik_sdk.ads

internal class EntryKeyGetter(private val entry: Map.Entry<*, *>) :
    Function0<String> {
    override fun invoke(): String {
        return entry.key as String
    }
}

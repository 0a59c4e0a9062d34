// Stand-in for Firebase Remote Config (not served here): one value, read as its typed forms.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String, private val source: Int) {
    fun asString(): String = value
    fun asLong(): Long = value.trim().toLongOrNull() ?: 0L
    fun asDouble(): Double = value.trim().toDoubleOrNull() ?: 0.0
    fun asBoolean(): Boolean = value.trim().lowercase() in TRUE_VALUES
    fun getSource(): Int = source

    override fun toString(): String = value

    companion object {
        internal val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
    }
}

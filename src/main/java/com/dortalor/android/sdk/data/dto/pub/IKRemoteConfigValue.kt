/*
 * Wraps one Firebase Remote Config value as a nullable string and parses it on each read without
 * throwing, so a missing or unparsable value reads as empty, 0 or false.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

data class IKRemoteConfigValue(val value: String?) {
    constructor(value: FirebaseRemoteConfigValue?) : this(value?.asString())

    fun getString(): String = value.orEmpty()
    fun getDouble(): Double = value?.toDoubleOrNull() ?: 0.0
    fun getLong(): Long = value?.toLongOrNull() ?: 0L
    /**
     * True only for "true" in any letter case; null, "1" or "yes" give false.
     */
    fun getBoolean(): Boolean = value.toBoolean()
}

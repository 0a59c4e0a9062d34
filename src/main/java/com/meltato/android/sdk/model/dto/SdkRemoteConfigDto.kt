/*
 * Wraps a remote config value as a string plus its source, with getters that convert the string to
 * other types.
 */
package com.meltato.android.sdk.model.dto

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

data class SdkRemoteConfigDto(
    var value: String? = "",
    var source: Int = 0,
) {
    /**
     * A null value gives a null string and source 0.
     */
    constructor(value: FirebaseRemoteConfigValue?) : this(
        value?.asString(),
        value?.source ?: 0
    )

    /**
     * A null argument becomes the literal string "null".
     */
    constructor(value: Any? = "", source: Int = 0) : this(value.toString(), source)

    val string: String?
        get() {
            return try {
                value
            } catch (ex: Exception) {
                null
            }
        }

    val long: Long?
        get() {
            return try {
                // A null or unparsable value gives 0, not null; for example, "12" gives 12 and
                // "abc" gives 0.
                value?.toLongOrNull() ?: 0F.toLong()
            } catch (ex: Exception) {
                null
            }
        }

    val double: Double?
        get() {
            return try {
                value?.toDoubleOrNull() ?: 0.0
            } catch (ex: Exception) {
                null
            }
        }

    val boolean: Boolean?
        get() {
            return try {
                // Only "true", ignoring case, gives true, and a null value gives null.
                value?.toBoolean()
            } catch (ex: Exception) {
                null
            }
        }
}

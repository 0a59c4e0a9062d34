/*
 * One shared Gson parses every value; null, empty or blank input and any parse failure all give
 * null, so callers cannot tell a missing value from a bad one. The extension on Gson takes a
 * reflect Type, as for generic lists, and applies the same rules.
 */
package com.dortalor.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns the SDK's config strings into their DTOs. A value that is not plain JSON of the type asked
 * for (an empty or encoded string among them) gives null.
 */
object SDKDataHolder {
    val gson = Gson()

    fun <T> getObjectSdk(value: String?, type: Class<T>): T? = getObject(value, type)

    fun <T> getObject(value: String?, type: Class<T>): T? {
        if (value.isNullOrBlank()) return null
        return runCatching { gson.fromJson(value, type) }.getOrNull()
    }
}

fun <T> Gson.getObject(value: String?, type: Type): T? {
    if (value.isNullOrBlank()) return null
    return runCatching { fromJson<T>(value, type) }.getOrNull()
}

/*
 * The single instance is created eagerly in the companion object. It holds no state of its own and
 * reaches the preferences file named Shared through the Context passed on each call.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.content.Context

/**
 * One store of plain string values in the app's private preferences, reached through getInstance.
 */
class Shared private constructor() {

    fun getStringValueFromPreference(key: String, defaultValue: String, context: Context): String {
        // Returns defaultValue when the key is absent, and the elvis also covers a stored null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
    }

    fun saveStringToPreferences(key: String, value: String, context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "Shared"
        private val instance = Shared()

        fun getInstance(): Shared {
            return instance
        }
    }
}

/*
 * Reads and writes two keys in one private SharedPreferences file. setLocale and the day and night
 * setters apply a setting at runtime but store nothing, so callers pair them with the add methods
 * to keep a choice across launches. Writes use apply, which updates the in-memory values at once
 * and saves to disk in the background.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The chosen language and the light/dark theme, kept in the prefs file Constants.SP_MAPS_PREF_KEY.
 */
object MyPreferences {
    private const val LIGHT_THEME = "light_theme"

    private fun prefs(ctx: Context) =
        ctx.getSharedPreferences(Constants.SP_MAPS_PREF_KEY, Context.MODE_PRIVATE)

    /**
     * Defaults to true, so a fresh install reads as the light theme.
     */
    fun getLightThemeValue(ctx: Context): Boolean = prefs(ctx).getBoolean(LIGHT_THEME, true)

    fun addLightThemeValue(value: Boolean, ctx: Context) {
        prefs(ctx).edit().putBoolean(LIGHT_THEME, value).apply()
    }

    fun setDayMode(ctx: Context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun setNightMode(ctx: Context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * A missing key gives "en", and the elvis also covers a stored null.
     */
    fun getLAngValue(ctx: Context): String =
        prefs(ctx).getString(Constants.SP_MAPS_LANG_SET, "en") ?: "en"

    fun addLangValue(lang: String, ctx: Context) {
        prefs(ctx).edit().putString(Constants.SP_MAPS_LANG_SET, lang).apply()
    }

    /** True once a language has been chosen. */
    fun getLanguageValue(ctx: Context): Boolean = prefs(ctx).contains(Constants.SP_MAPS_LANG_SET)

    @Suppress("DEPRECATION")
    fun setLocale(lang: String, ctx: Context) {
        // Locale(lang) takes a language code such as "en". The JVM default Locale changes too, so
        // code that formats with Locale.getDefault(), like Weather's SimpleDateFormat, follows the
        // chosen language.
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val res = ctx.resources
        val config = res.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}

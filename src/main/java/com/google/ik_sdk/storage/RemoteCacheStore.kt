/*
 * Wraps one private SharedPreferences file behind typed reads and a single save that routes by the
 * value's runtime type. The preferences are looked up again through the application context on
 * every access. Every put and save alias ends in save, so all writes follow the same rules.
 */
package com.google.ik_sdk.storage

import android.content.Context
import android.content.SharedPreferences
import com.dortalor.android.sdk.IKBaseApplication

/**
 * The SDK's key-value store for config it caches between runs (remote config, cmp status,
 * thresholds), kept in the app's shared preferences. Without an application every read gives its
 * default and every write is dropped.
 */
object RemoteCacheStore {
    private const val PREFS_NAME = "ik_sdk_remote_cache"

    private val prefs: SharedPreferences?
        get() = IKBaseApplication.context()?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: Any?) {
        val editor = prefs?.edit() ?: return
        // Int values are stored as ints, and there is no getInt here to read them back.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            // A null value removes the key, so a later read returns the caller's default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously, but reads see the new value right away.
        editor.apply()
    }

    fun put(key: String, value: String?) = save(key, value)
    fun putString(key: String, value: String?) = save(key, value)
    fun saveString(key: String, value: String?) = save(key, value)
    fun putBoolean(key: String, value: Boolean) = save(key, value)
    fun saveBoolean(key: String, value: Boolean) = save(key, value)
    fun putLong(key: String, value: Long) = save(key, value)

    fun get(key: String): String = getString(key)
    fun getString(key: String, default: String = ""): String = prefs?.getString(key, default) ?: default
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs?.getBoolean(key, default) ?: default
    fun getLong(key: String, default: Long = 0L): Long = prefs?.getLong(key, default) ?: default
}

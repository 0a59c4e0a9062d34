/*
 * Writes house-ad messages at info, debug, warning and error levels, all under one tag so they can
 * be filtered.
 */
package com.dortalor.sdk.ads

import android.util.Log

/** Log of the house-ad engine. */
object AdLog {
    private const val TAG = "DortaLorAds"

    fun log(message: String) = Log.i(TAG, message)
    fun debug(message: String) = Log.d(TAG, message)
    fun warn(message: String) = Log.w(TAG, message)
    fun error(message: String) = Log.e(TAG, message)
}

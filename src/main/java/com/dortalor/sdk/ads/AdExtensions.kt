/*
 * Small helpers: dp to pixels using the system density, with the fraction cut off (10 dp at
 * density 2.75 gives 27), and null fallbacks to an empty string, 0.0 or 0.
 */
package com.dortalor.sdk.ads

import android.content.res.Resources

/** [dp] in pixels of the screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun String?.value(): String = this ?: ""

fun Double?.value(): Double = this ?: 0.0

object AdUtils {
    fun orZero(value: Long?): Long = value ?: 0L
}

/*
 * Blends two packed ARGB colors one channel at a time.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

object ColorHelper {

    /**
     * amount weights color1 and 1 - amount weights color2, and each result is truncated and masked
     * to 0..255; mixing 0xFF000000 with 0xFFFFFFFF at 0.25 gives alpha 255 and each color channel
     * 255 * 0.75 = 191.25, so 191, which is 0xFFBFBFBF.
     */
    fun mixTwoColors(color1: Int, color2: Int, amount: Float): Int {
        val ratio = amount
        val inverseRatio = 1F - ratio
        val a = ((color1 shr 24 and 0xFF) * ratio + (color2 shr 24 and 0xFF) * inverseRatio).toInt() and 0xFF
        val r = ((color1 shr 16 and 0xFF) * ratio + (color2 shr 16 and 0xFF) * inverseRatio).toInt() and 0xFF
        val g = ((color1 shr 8 and 0xFF) * ratio + (color2 shr 8 and 0xFF) * inverseRatio).toInt() and 0xFF
        val b = ((color1 and 0xFF) * ratio + (color2 and 0xFF) * inverseRatio).toInt() and 0xFF
        return a shl 24 or (r shl 16) or (g shl 8) or b
    }
}

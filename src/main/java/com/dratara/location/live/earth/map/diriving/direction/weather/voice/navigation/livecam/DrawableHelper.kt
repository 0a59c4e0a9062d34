/*
 * Loads a drawable resource and tints it with one solid color, or returns null when the context is
 * null or no drawable can be made. The first method builds a vector through VectorDrawableCompat,
 * and the second uses ContextCompat for any drawable type.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object DrawableHelper {

    fun changeColorDrawableVector(c: Context?, resDrawable: Int, color: Int): Drawable? {
        if (c == null) return null
        val drawable: Drawable? = VectorDrawableCompat.create(c.resources, resDrawable, null)
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not also tint
            // other drawables loaded from the same resource.
            drawable.mutate()
            // A color of -2 skips the filter, so the drawable comes back untinted.
            if (color != -2) { // -2 not standard color
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

        }
        return drawable
    }


    fun changeColorDrawableRes(c: Context?, resDrawable: Int, color: Int): Drawable? {
        if (c == null) return null
        // A missing drawable returns null before mutate or tinting is tried.
        val drawable: Drawable = ContextCompat.getDrawable(c, resDrawable) ?: return null
        drawable.mutate()
        if (color != -2) { // -2 not standard color
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }
}

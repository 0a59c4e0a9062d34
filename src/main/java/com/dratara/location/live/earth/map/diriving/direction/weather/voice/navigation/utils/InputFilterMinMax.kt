/*
 * Accepts or rejects an edit from the resulting length alone; the characters themselves are never
 * checked.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the length of the edited text between min and max characters; an edit that would leave
 * it outside that range is dropped.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // With dest "abcd", replacing positions 1 to 3 with one character gives 4 - 2 + 1 = 3.
        // Returning null keeps the source as typed, and "" replaces it with nothing.
        val length = dest.length - (dend - dstart) + (end - start)
        return if (length in min..max) null else ""
    }
}

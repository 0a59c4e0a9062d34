/*
 * Callback that receives a tapped item's position in place of the default handling.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

interface OnOverrideClickListener {
    fun onClickOverride(position: Int)
}

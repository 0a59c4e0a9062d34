/*
 * Callback that reports the position of an item that was deleted.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

interface OnDeleteCallback{
    fun onItemDeleted(position: Int)
}

/*
 * Callback that is told whether a filter pass left the list empty.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

interface OnFilterEmpty {
    fun filterEmpty(isEmpty: Boolean)
}

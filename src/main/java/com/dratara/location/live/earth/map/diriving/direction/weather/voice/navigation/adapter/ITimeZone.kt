/*
 * Callback for a zone click, with a zone string that defaults to empty.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

interface ITimeZone {
    fun onZoneClick(position: Int, zone: String = "")
}

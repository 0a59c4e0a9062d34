/*
 * Gson model for a weather reply, made of nested objects and top-level fields. When a key is
 * absent, nullable fields stay null, numbers stay zero and weather stays an empty list. sys and
 * main are lateinit, so reading either one throws if the JSON left it out.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class WeatherResponse {
    @SerializedName("coord")
    var coord: Coord? = null
    @SerializedName("weather")
    var weather = ArrayList<WeatherCondition>()
    @SerializedName("cloud")
    var cloud: Cloud? = null
    @SerializedName("sys")
    lateinit var sys: Sys
    @SerializedName("main")
    lateinit var main: Main
    @SerializedName("wind")
    var wind: Wind? = null
    @SerializedName("rain")
    var rain: Rain? = null
    @SerializedName("dt")
    var dt = 0f
    @SerializedName("id")
    var id = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("cod")
    var cod = 0f
}

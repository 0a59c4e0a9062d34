/*
 * Gson model for country, sunrise and sunset; country is lateinit, so reading it throws if the
 * JSON left it out.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Sys {
    @SerializedName("country")
    lateinit var country: String
    @SerializedName("sunrise")
    var sunrise: Long = 0
    @SerializedName("sunset")
    var sunset: Long = 0
}

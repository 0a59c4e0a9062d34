/*
 * Gson fills each property from the JSON field named in its @SerializedName; a field missing from
 * the JSON keeps its default, which is 0 for id and null for the three strings.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

/**
 * One entry of the response's "weather" list: the condition's id, group, text and icon code
 * (for example "10d").
 */
class WeatherCondition {
    @SerializedName("id")
    var id = 0
    @SerializedName("main")
    var main: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("icon")
    var icon: String? = null
}

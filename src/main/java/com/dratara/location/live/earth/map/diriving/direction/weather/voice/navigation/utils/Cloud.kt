/*
 * Gson model that maps the JSON field "all" to a float, which defaults to zero when the field is
 * absent.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Cloud {
    @SerializedName("all")
    var all : Float=0f
}

/*
 * Holds the wind part of a weather response, which Gson fills from the "speed" and "deg" fields; a
 * field that is missing stays at 0.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Wind {
    /**
     * Speed in m/s for metric requests; deg is the direction the wind comes from.
     */
    @SerializedName("speed")
    var speed = 0f
    @SerializedName("deg")
    var deg = 0f
}

/*
 * Gson model that maps the JSON fields lat and lon to floats, each defaulting to zero.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Coord {
       @SerializedName("lat")
       var lat:Float=0.0f

       @SerializedName("lon")
       var lon:Float=0.0f
}

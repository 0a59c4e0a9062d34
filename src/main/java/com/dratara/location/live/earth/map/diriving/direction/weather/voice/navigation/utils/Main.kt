/*
 * A Gson target for the main block of a weather reply. Each field is filled from the JSON key in
 * its SerializedName, and a key missing from the reply leaves the field at 0f.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Main {
    /**
     * Temperatures are in the units the request asked for; pressure is in hPa, humidity in %.
     */
    @SerializedName("temp")
    var temp = 0f
    @SerializedName("feels_like")
    var feelsLike = 0f
    @SerializedName("temp_min")
    var tempMin = 0f
    @SerializedName("temp_max")
    var tempMax = 0f
    @SerializedName("pressure")
    var pressure = 0f
    @SerializedName("humidity")
    var humidity = 0f
}

/*
 * Gson maps the JSON key "3h" onto h3; when the key is missing, h3 stays 0.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import com.google.gson.annotations.SerializedName

class Rain {
    @SerializedName("3h")
    var h3 = 0f
}

package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

/**
 * Callback for a conversion: onConverted receives the result text, and onError reports failure.
 */
interface OnApiResponse {
    fun onConverted(result: String)
    fun onError()
}

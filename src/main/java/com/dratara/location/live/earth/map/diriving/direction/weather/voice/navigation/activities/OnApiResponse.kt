package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

/**
 * Callback for a conversion: onConverted receives the result text, and onError reports failure.
 * A translation reports onLoading when it starts and isDone when it ends.
 */
interface OnApiResponse {
    fun onConverted(result: String) {}
    fun onLoading() {}
    fun isDone() {}
    fun onError()
}

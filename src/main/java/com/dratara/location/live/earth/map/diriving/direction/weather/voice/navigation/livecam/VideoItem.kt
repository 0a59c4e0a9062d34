/*
 * Holds one live-cam entry, where thumbnailUrl defaults to the YouTube thumbnail for the text
 * after "v=" in c_url.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

data class VideoItem(
    val c_id: Int,
    val c_name: String,
    val c_country: String,
    val c_url: String,
    val c_category: String,
    val latitude: Double,
    val longitude: Double,
    val thumbnailUrl: String = "https://img.youtube.com/vi/${c_url.split("v=")[1]}/hqdefault.jpg",
    var isFavorite: Boolean = false
)

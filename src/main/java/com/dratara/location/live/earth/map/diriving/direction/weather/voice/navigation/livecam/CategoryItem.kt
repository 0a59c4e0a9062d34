/*
 * Holds a category's display name, its video count and the drawable resource ID of its image.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

data class CategoryItem(
    val name: String,
    val videoCount: Int,
    val imageResId: Int
)

/*
 * Holds a place's display name, image drawable resource and map coordinates.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter

import com.google.android.gms.maps.model.LatLng

class FamousPlacesModel(
    var name: String,
    var drawableRes: Int,
    var latLng: LatLng
)

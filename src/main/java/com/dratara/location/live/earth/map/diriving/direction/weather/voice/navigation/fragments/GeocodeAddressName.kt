/*
 * Blocking lookup that asks the platform Geocoder for at most five matches to a place name.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.location.Address
import android.location.Geocoder

internal fun geocodeAddressName(
    geocoder: Geocoder,
    address: String
): List<Address>? {
    @Suppress("DEPRECATION")
    return geocoder.getFromLocationName(address, 5)
}

/*
 * Suspends while getAddressWithTimeout resolves the text, then passes that result, with p1,
 * callback and flag unchanged, to handleGeocodeResult.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import com.google.android.gms.maps.model.LatLng

internal suspend fun MapsFragment.geocodeAndHandle(
    strAddress: String,
    p1: LatLng?,
    callback: MapsFragment.LocationFetchCallback,
    flag: Boolean
) {
    val address = getAddressWithTimeout(strAddress)
    handleGeocodeResult(address, p1, callback, flag)
}

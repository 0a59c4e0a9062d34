/*
 * Adapts the platform's asynchronous geocoding listener to the fragment's flow. Matches go to
 * handleGeocodeResult with the stored p1, callback and flag, while errors go straight to the
 * callback.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng

internal class GeocodeResultListener(
    private var address: MutableList<Address>?,
    private val fragment: MapsFragment,
    private var p1: LatLng?,
    private val callback: MapsFragment.LocationFetchCallback,
    private val flag: Boolean
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        // Overwrites whatever list was given at construction.
        this.address = addresses
        fragment.handleGeocodeResult(address, p1, callback, flag)
    }

    override fun onError(errorMessage: String?) {
        callback.onLocationFetchError(errorMessage ?: "Unknown error")
    }
}

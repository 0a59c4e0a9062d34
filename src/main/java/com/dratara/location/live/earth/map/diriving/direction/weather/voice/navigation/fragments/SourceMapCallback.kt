/*
 * Shows a geocoded source location on the map, or shows a "Source Location Not Found" toast when
 * lookup fails. Logging uses the same tag as the other callbacks.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.util.Log
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class SourceMapCallback(private val fragment: MapsFragment) : MapsFragment.LocationFetchCallback {
    override fun onLocationFetched(location: LatLng) {
        Log.d("mapLog2723", "fetched")

        // moveCamera centres the map at once, then the zoom to level 17 animates around that
        // centre. This all runs on the main thread.
        fragment.requireActivity().runOnUiThread {
            fragment.map.moveCamera(CameraUpdateFactory.newLatLng(location))
            fragment.map.animateCamera(CameraUpdateFactory.zoomTo(17f))
            // Each success adds a new marker, and earlier ones stay.
            fragment.map.addMarker(MarkerOptions().position(location))
        }
    }

    override fun onLocationFetchError(errorMessage: String) {
        Log.d("mapLog2723", "error: $errorMessage")
        fragment.requireActivity().runOnUiThread {
            Toast.makeText(
                fragment.requireContext(),
                "Source Location Not Found",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

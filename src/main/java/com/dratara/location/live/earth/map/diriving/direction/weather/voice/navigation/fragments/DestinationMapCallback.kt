/*
 * Shows a geocoded destination on the map, or shows a "Destination Not Found" toast when lookup
 * fails. Both paths log under one tag and run their UI work on the activity's thread.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.util.Log
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class DestinationMapCallback(private val fragment: MapsFragment) : MapsFragment.LocationFetchCallback {
    override fun onLocationFetched(location: LatLng) {
        Log.d("mapLog2723", "fetched")

        // Map and toast calls are posted to the main thread whatever thread reported the result.
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread {
            fragment.map.moveCamera(CameraUpdateFactory.newLatLng(location))
            fragment.map.animateCamera(CameraUpdateFactory.zoomTo(17f))
            // Markers are added and never removed here, so they build up over repeated fetches.
            fragment.map.addMarker(MarkerOptions().position(location))
        }
    }

    override fun onLocationFetchError(errorMessage: String) {
        Log.d("mapLog2723", "error: $errorMessage")
        fragment.requireActivity().runOnUiThread {
            Toast.makeText(
                fragment.requireContext(),
                "Destination Not Found",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

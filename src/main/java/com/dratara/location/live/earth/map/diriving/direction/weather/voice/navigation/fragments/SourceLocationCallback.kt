/*
 * Chains two lookups into one directions request. A successful source lookup starts a lookup of
 * the destination field's text. When that also succeeds, the search UI is restored and an external
 * view intent opens a maps URL from the fragment's stored source and destination coordinates.
 * Either failure restores the same UI and shows a toast naming which address failed.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity

internal class SourceLocationCallback(private val fragment: MapsFragment) : MapsFragment.LocationFetchCallback {

    override fun onLocationFetched(location: LatLng) {
        Log.d("mapLog2723", "fetched")

        // The fetched source location is not used. The URL below reads fragment.source_latlong
        // instead. If destsearch is null, the query becomes the string "null".
        fragment.getLocationFromAddress(
            fragment.requireContext(),
            fragment.destsearch?.text.toString(),
            true,
            object : MapsFragment.LocationFetchCallback {
                override fun onLocationFetched(location: LatLng) {
                    Log.d("mapLog2723", "fetched")

                    // View changes and startActivity are posted to the main thread, and
                    // requireActivity throws if the fragment is detached.
                    fragment.requireActivity().runOnUiThread {
                        fragment.search?.visibility = View.VISIBLE
                        fragment.clsearch?.visibility = View.GONE


                        try {
                            // These two flags are set before launching, so they are already
                            // changed even if startActivity throws.
                            MapsActivity.MAPCALL = true
                            fragment.despick = false
                            // Example: source 12.5,77.6 and destination 13.0,80.2 give
                            // maps?saddr=12.5,77.6&daddr=13.0,80.2. Any exception, such as no app
                            // handling the intent, is caught and dropped.
                            fragment.startActivity(
                                Intent(
                                    android.content.Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "http://maps.google.com/maps?saddr=" +
                                                fragment.source_latlong.latitude +
                                                "," + fragment.source_latlong.longitude +
                                                "&daddr=" + fragment.dest_latlong.latitude +
                                                "," + fragment.dest_latlong.longitude
                                    )
                                )
                            )
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onLocationFetchError(errorMessage: String) {
                    fragment.requireActivity().runOnUiThread {
                        fragment.search?.visibility = View.VISIBLE
                        fragment.clsearch?.visibility = View.GONE
                        Toast.makeText(
                            fragment.requireContext(),
                            "Destination Not Found",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.d("mapLog2723", "error: $errorMessage")
                }
            }
        )
    }

    /**
     * A source failure never starts the destination lookup. It only restores the search UI and
     * reports the source.
     */
    override fun onLocationFetchError(errorMessage: String) {
        fragment.requireActivity().runOnUiThread {
            fragment.search?.visibility = View.VISIBLE
            fragment.clsearch?.visibility = View.GONE
            Toast.makeText(
                fragment.requireContext(),
                "Source Address Not Found",
                Toast.LENGTH_LONG
            ).show()
        }
        Log.d("mapLog2723", "error: $errorMessage")
    }
}

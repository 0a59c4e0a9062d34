/*
 * Building a tracker registers it for updates on each enabled provider, then takes the first
 * non-null last known fix in GPS-then-network order. location, latitude and longitude are fixed
 * from that moment, since onLocationChanged ignores updates. Without location permission, the
 * SecurityException leaves location null and both coordinates 0.0. canGetLocation only reflects
 * which providers were enabled at construction.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings

import navigation.mapsgpsapp.R

/**
 * Gives the device's last known location from the LocationManager (GPS first, then network),
 * read once when built. Its location updates keep the providers' last fix fresh for the next
 * tracker until stopUsingGPS.
 */
class GPSTracker(private val context: Context) : LocationListener {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { locationManager.isProviderEnabled(it) }
    val location: Location?
    val latitude: Double
    val longitude: Double

    init {
        location = try {
            // The 60 000 ms and 10 m limits mean updates come at most about once a minute and only
            // after 10 metres of movement.
            providers.forEach { locationManager.requestLocationUpdates(it, 60_000L, 10f, this) }
            providers.firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
        // 0.0 is also a real coordinate, so callers should check location for null rather than
        // test these values.
        latitude = location?.latitude ?: 0.0
        longitude = location?.longitude ?: 0.0
    }

    /** False when every location provider is off. */
    fun canGetLocation(): Boolean = providers.isNotEmpty()

    /** Asks to open the location settings. */
    fun showSettingsAlert() {
        AlertDialog.Builder(context)
            .setTitle(R.string.gps_settings_title)
            .setMessage(R.string.gps_settings_text)
            .setPositiveButton(R.string.settings_button_ok) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.settings_button_cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }

    fun stopUsingGPS() {
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {}
}

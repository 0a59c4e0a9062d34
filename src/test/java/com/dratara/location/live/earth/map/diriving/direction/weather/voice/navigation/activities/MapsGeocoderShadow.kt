/*
 * Replaces Geocoder's lookups in tests, answering both forward and reverse queries from a static
 * name-to-Address map. Tests fill the map with place and must clear it themselves.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Test geocoder: resolves the names put in [places], in both directions. */
@Implements(Geocoder::class)
class MapsGeocoderShadow {
    companion object {
        /**
         * The map is static and nothing here clears it, so callers must empty it between tests.
         */
        val places = HashMap<String, Address>()

        fun place(name: String, lat: Double, lng: Double) {
            // A repeated name replaces the earlier Address.
            places[name] = Address(Locale.US).apply { latitude = lat; longitude = lng; setAddressLine(0, name) }
        }
    }

    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) {
        // The listener always gets zero or one Address, and max is ignored.
        listener.onGeocode(listOfNotNull(places[name]).toMutableList())
    }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        places.values.filter { it.latitude == lat && it.longitude == lng }
}

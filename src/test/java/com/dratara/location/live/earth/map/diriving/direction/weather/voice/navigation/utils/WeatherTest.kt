/*
 * Robolectric tests of the Weather screen against a local WeatherServer started on a free port
 * with its default readings. The "weather.url" system property points the screen's fetch at that
 * server, and the granted fine-location permission plus a simulated GPS fix decide whose readings
 * come back. openAt waits for the fetch, which finishes off the main thread, by polling until the
 * city field has text; the tests then read each TextView.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import navigation.mapsgpsapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.WeatherServer

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, which the before hook reads from server.address.
     */
    private val server = WeatherServer.start(0, WeatherServer.DEFAULT_READINGS)

    @Before
    fun pointAtStandIn() {
        // Set before each activity is built, so the screen's fetch goes to this server's
        // /data/2.5/weather path.
        System.setProperty("weather.url", "http://127.0.0.1:${server.address.port}/data/2.5/weather")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stop() {
        // runCatching keeps teardown going if stopping throws, as after the second test has
        // already stopped the server.
        runCatching { server.stop(0) }
        System.clearProperty("weather.url")
    }

    /**
     * A null lat simulates no fix, leaving the location unknown.
     */
    private fun openAt(lat: Double?, lon: Double = 0.0): Activity {
        if (lat != null) shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
        val activity = Robolectric.buildActivity(Weather::class.java).setup().get()
        // The fetch runs on an IO thread; the main looper then shows its result.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns once the city field has text, either a place name or an error message; after
            // 100 tries (about 2 s) it returns anyway so the assertions show what is there.
            if (activity.findViewById<TextView>(R.id.city).text.isNotEmpty()) return activity
            Thread.sleep(20)
        }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheNearestPlacesReadingsForEachLocation() {
        // Each opening gets the readings of the place nearest its fix, so London's and Tokyo's
        // fixes give different values.
        val london = openAt(51.51, -0.13)
        assertEquals(listOf("London, GB", "11°C", "81%", "5.1 m/s", "1.2 mm"),
            listOf(R.id.city, R.id.teprature, R.id.humidity, R.id.wind, R.id.rain).map { london.text(it) })
        assertTrue(london.text(R.id.day).isNotEmpty())
        // The weather icon is checked by the resource it was created from.
        assertEquals(R.drawable._10d, shadowOf(london.findViewById<android.widget.ImageView>(R.id.imageweather).drawable).createdFromResId)

        val tokyo = openAt(35.6, 139.7)
        assertEquals(listOf("Tokyo, JP", "17°C", "63%", "2.9 m/s", "0.0 mm"),
            listOf(R.id.city, R.id.teprature, R.id.humidity, R.id.wind, R.id.rain).map { tokyo.text(it) })

        tokyo.onBackPressed()
        // Finishing may wait on other threads, so this polls up to about 2 s.
        repeat(100) { if (!tokyo.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(tokyo.isFinishing)
    }

    @Test
    fun saysSoWhenTheServerIsDownOrTheLocationUnknown() {
        // With no fix the city field shows the location error; with the server stopped, a known
        // fix shows the general failure message instead.
        assertEquals(app.getString(R.string.unable_to_get_your_location), openAt(null).text(R.id.city))
        server.stop(0)
        assertEquals(app.getString(R.string.something_went_wrong_please_try_again_later), openAt(48.85, 2.35).text(R.id.city))
    }
}

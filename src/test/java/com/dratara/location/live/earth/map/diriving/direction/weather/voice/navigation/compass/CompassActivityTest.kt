/*
 * Drives CompassActivity with a shadow geocoder, a simulated location and shadow sensors, all of
 * which are in place before the activity is built. The test answers the activity's permission
 * request by hand. After that, the screen shows the geocoded place and stores a Qibla bearing
 * under kiblat_derajat in shared preferences. The first test also feeds one accelerometer reading
 * and one magnetic reading, checks the heading text and the dial's animation, and then backs out
 * through the SDK's interstitial step.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.animation.RotateAnimation
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CompassActivityTest.OneAddressGeocoder::class])
class CompassActivityTest {
    /** The geocoder finds one address for any point. */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        /**
         * The point and max are ignored, so any location gets the same single address.
         */
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Manhattan, New York") })
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sensorsTurnTheDialAndPermittedLocationGivesTheQiblaBearing() {
        // The fix is set before the activity exists, so it is already the last known GPS location
        // when the screen asks for one.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7128; longitude = -74.0060 })
        val sensors = app.getSystemService(SensorManager::class.java)
        // Both sensors are added before the build, so the screen can register for them during
        // setup.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetic)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

        // First launch asks for location; granting it fetches the place and the bearing.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Two results answer a request for two permissions; Robolectric does not deliver this
        // callback itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals("Manhattan, New York", activity.findViewById<TextView>(R.id.your_location).text.toString())
        // The published Qibla direction from New York is 58.48 degrees.
        assertEquals(58.48f, app.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("kiblat_derajat", 0f), 0.01f)

        // Lying flat with magnetic north along the device's -x axis: the top of the phone faces east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
        // With gravity along +z, the device-frame east vector (field × gravity) is (0, 294.3, 0),
        // which is the +y axis, and north lies along -x. That geometry is why a heading of 90 is
        // expected.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(magnetic).setValues(floatArrayOf(-30f, 0f, -40f)).build())
        assertEquals("90", activity.findViewById<TextView>(R.id.angle).text.toString())
        // The dial turns through a RotateAnimation rather than through a fixed rotation.
        assertTrue(activity.findViewById<android.view.View>(R.id.compass).animation is RotateAnimation)

        activity.onBackPressed()
        // The interstitial answers on the SDK's threads.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() } }
        // This follows up to 100 rounds of 20 ms sleep plus a looper idle, about 2 s in all.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun coarseLocationSouthAndWestOfGreenwichGivesTheBearing() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -22.9068; longitude = -43.1729 })
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Only coarse location is granted, and the result array denies the first permission and
        // grants the second.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        // Coarse location alone is enough: the screen stays open and still computes the bearing.
        assertFalse(activity.isFinishing)
        // The great-circle bearing from Rio de Janeiro to the point in CompassActivity.
        assertEquals(67.61f, app.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("kiblat_derajat", 0f), 0.01f)
    }
}

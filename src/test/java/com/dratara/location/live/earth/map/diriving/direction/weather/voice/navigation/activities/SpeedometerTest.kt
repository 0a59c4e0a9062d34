/*
 * Checks under Robolectric that SpeedoMeterAct shows the speed of a simulated GPS fix, whether
 * location permission is granted before launch or later through the permission result. drive feeds
 * each fix through the shadow LocationManager and runs the main looper so the view updates before
 * the assertions.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedometerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun drive(speed: Float) {
        val location = Location(LocationManager.GPS_PROVIDER).apply { this.speed = speed; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        // Without idling, the fix is never delivered and the view keeps its old text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLocationUpdateShowsItsSpeed() {
        // Granted before setup, so no permission result is needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(SpeedoMeterAct::class.java).setup().get()
        drive(13.6f)
        // 13.6 m/s is 48.96 km/h, shown rounded.
        assertEquals("49", activity.findViewById<TextView>(R.id.speedView).text.toString())
    }

    @Test
    fun updatesStartOnceThePermissionIsGranted() {
        val activity = Robolectric.buildActivity(SpeedoMeterAct::class.java).setup().get()
        // Without a grant, setup leaves a request whose code and permissions are replayed below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        drive(5f)
        // 5 m/s times 3.6 gives 18.
        assertEquals("18", activity.findViewById<TextView>(R.id.speedView).text.toString())
    }
}

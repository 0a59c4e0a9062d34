/*
 * Checks that SecondActivity's continue button first asks for location and only moves on to
 * Main_Activity once that permission is held.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.view.View
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrphanScreensTest {
    @Test
    fun secondActivityOpensAndContinuesOnceLocationIsAllowed() {
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        val next = activity.findViewById<View>(R.id.continue_to_app)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        // Without the permission, the click requests it with request code 420 instead of moving
        // on.
        assertEquals(420, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the grant, the same button now starts the home screen.
        next.performClick()
        assertEquals(Main_Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

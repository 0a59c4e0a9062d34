/*
 * Checks the area measurement on AreaActivity and the AreaFragment it hosts in R.id.map_frag. Each
 * test opens the activity, grants location through onRequestPermissionsResult and idles the main
 * looper. It then feeds points straight into the fragment's onMapClick and reads the results back
 * from the feet and kilometre TextViews as numbers. The save test goes through the save dialog and
 * inspects the JSON that Shared stores under "SAVED_AREAS".
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.AreaFragment
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Shared
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class AreaActivityTest {

    private val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The grant is given by calling the activity's result callback with request code 1. Idling the
     * looper lets posted work run before the fragment lookup. The cast fails if R.id.map_frag
     * holds anything but an AreaFragment.
     */
    private fun open(): Pair<AreaActivity, AreaFragment> {
        val activity = Robolectric.buildActivity(AreaActivity::class.java).setup().get()
        activity.onRequestPermissionsResult(1, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.map_frag) as AreaFragment
    }

    /**
     * The text must parse as a plain double. Any unit or grouping separator throws
     * NumberFormatException.
     */
    private fun number(activity: AreaActivity, id: Int) = activity.findViewById<TextView>(id).text.toString().toDouble()

    // A 0.001° square on the equator: R² · Δλ · sin(Δφ) on the earth's mean radius.
    private val square = listOf(LatLng(0.0, 0.0), LatLng(0.0, 0.001), LatLng(0.001, 0.001), LatLng(0.001, 0.0))
    /**
     * Worked value: 0.001° is about 1.7453e-5 rad, and R² is about 4.0590e13, so the area is about
     * 12,364 m². That is about 133,090 ft² and 0.01236 km².
     */
    private val squareArea = 6371009.0 * 6371009.0 * (0.001 * PI / 180) * sin(0.001 * PI / 180)

    @Test
    fun squareShowsItsAreaInSquareFeetAndKilometres() {
        val (activity, fragment) = open()
        square.forEach { fragment.onMapClick(it) }
        // Each tolerance is 0.1% of the expected value, about 133 ft² here.
        assertEquals(squareArea * 10.764, number(activity, R.id.feet_measure_tv), squareArea * 10.764 * 1e-3)
        assertEquals(squareArea / 1e6, number(activity, R.id.km_measure_tv), squareArea / 1e6 * 1e-3)
    }

    @Test
    fun fewerThanThreePointsGiveNoArea() {
        val (activity, fragment) = open()
        square.take(2).forEach { fragment.onMapClick(it) }
        // Two points enclose no area.
        assertEquals(0.0, number(activity, R.id.feet_measure_tv), 0.0)
        fragment.onMapClick(square[2])
        assertTrue(number(activity, R.id.feet_measure_tv) > 0)
        // Undo takes the point count back to two, which gives zero again.
        activity.findViewById<View>(R.id.undo_bt).performClick()
        assertEquals(0.0, number(activity, R.id.km_measure_tv), 0.0)
        // Four more points on top of the two that remain make six, so the clear below is checked
        // on more than one polygon's worth of points.
        square.forEach { fragment.onMapClick(it) }
        activity.findViewById<View>(R.id.clear_bt).performClick()
        assertEquals(0, fragment.points.size)
        assertEquals(0.0, number(activity, R.id.feet_measure_tv), 0.0)
    }

    @Test
    fun savingStoresANamedAreaAndRefusesAnEmptyName() {
        val (activity, fragment) = open()
        square.forEach { fragment.onMapClick(it) }
        // The dialog reuses the id save_btn for its own button, so the lookups below search the
        // dialog and not the activity.
        activity.findViewById<View>(R.id.save_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A whitespace-only name counts as empty: the dialog stays open, and the key stays unset,
        // so the default "empty" comes back.
        dialog.findViewById<EditText>(R.id.save_name).setText("  ")
        dialog.findViewById<View>(R.id.save_btn).performClick()
        assertTrue(dialog.isShowing)
        assertEquals("empty", Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", activity))

        dialog.findViewById<EditText>(R.id.save_name).setText("Field")
        dialog.findViewById<View>(R.id.save_btn).performClick()
        val saved = Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", activity)
        // On failure the stored string is printed as the message.
        assertTrue(saved, saved.contains("\"name\":\"Field\"") && saved.contains(activity.sqKms) && saved.contains(activity.sqFeet))
    }
}

/*
 * Exercises MapsActivity in the four tile modes chosen by the callfrag extra, then its route
 * search and the share mode's copy and share buttons. MapsGeocoderShadow answers all geocoding
 * from its static places map, which each test fills before opening the screen. Results are read
 * either from the started intent or from view visibility and text, and the MapsFragment in
 * R.id.container exposes the map state that the mode test checks.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments.MapsFragment
import com.google.ik_sdk.controller.SdkEngineTestApp
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapsGeocoderShadow::class])
class MapsActivityTest {

    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // places is a static map shared by every test in the process, so it is emptied first.
        // Otherwise names placed by an earlier test would still resolve.
        MapsGeocoderShadow.places.clear()
    }

    private fun open(callFrag: Int): MapsActivity {
        // The title list below pairs callfrag 1 with route, 2 with traffic, 3 with share and 4
        // with satellite.
        val intent = Intent(RuntimeEnvironment.getApplication(), MapsActivity::class.java).putExtra("callfrag", callFrag)
        return Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
    }

    private fun fragment(activity: MapsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as MapsFragment

    @Test
    fun eachTileOpensItsTitleAndMapState() {
        // The list is indexed by callFrag - 1, so callFrag 1 expects the first title.
        val titles = listOf("Find Route", "Traffic View", "Share Location", "Satellite Map")
        for (callFrag in 1..4) {
            // Each mode builds a fresh activity, so one mode's view state cannot carry into the
            // next.
            val activity = open(callFrag)
            val fragment = fragment(activity)
            assertEquals(titles[callFrag - 1], activity.findViewById<TextView>(R.id.toolbarTv).text)
            // Each flag belongs to exactly one mode: traffic only to 2, satellite only to 4, the
            // destination field only to 1 and the detail panel only to 3.
            assertEquals(callFrag == 2, fragment.trafficEnabled)
            assertEquals(if (callFrag == 4) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL, fragment.mapType)
            assertEquals(callFrag == 1, activity.findViewById<View>(R.id.destination_search).visibility == View.VISIBLE)
            assertEquals(callFrag == 3, activity.findViewById<View>(R.id.detail).visibility == View.VISIBLE)
        }
    }

    @Test
    fun findRouteOpensMapsWithBothCoordinates() {
        // Both names must resolve, because the URL carries the source's lat,lng as saddr and the
        // destination's as daddr, in that order.
        MapsGeocoderShadow.place("Paris", 48.85, 2.35)
        MapsGeocoderShadow.place("London", 51.5, -0.12)
        val activity = open(1)
        activity.findViewById<EditText>(R.id.sourcesearch).setText("Paris")
        activity.findViewById<EditText>(R.id.destsearch).setText("London")
        activity.findViewById<View>(R.id.search).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("http://maps.google.com/maps?saddr=48.85,2.35&daddr=51.5,-0.12", started.dataString)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search).visibility)
    }

    @Test
    fun unresolvedDestinationOpensNoRoute() {
        MapsGeocoderShadow.place("Paris", 48.85, 2.35)
        val activity = open(1)
        activity.findViewById<EditText>(R.id.sourcesearch).setText("Paris")
        // Nowhere is not in places, so the shadow hands the listener an empty list.
        activity.findViewById<EditText>(R.id.destsearch).setText("Nowhere")
        activity.findViewById<View>(R.id.search).performClick()
        // An unresolved destination must start nothing at all, not a route with one end missing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clsearch).visibility)
    }

    @Test
    fun sharedLocationAddressIsCopiedAndShared() {
        // The place uses the same coordinates that showAddress receives below, because the
        // shadow's reverse lookup compares doubles exactly.
        MapsGeocoderShadow.place("10 Downing St, London", 51.5034, -0.1276)
        val activity = open(3)
        fragment(activity).showAddress(LatLng(51.5034, -0.1276))
        // The address text is filled in later than the call, so the test waits for it before
        // pressing copy.
        SdkEngineTestApp.waitFor { activity.findViewById<TextView>(R.id.detailtext).text.isNotEmpty() }
        activity.findViewById<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("10 Downing St, London", clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Share goes through a chooser, and the send intent inside the chooser carries the address
        // as EXTRA_TEXT.
        assertTrue(chooser.action == Intent.ACTION_CHOOSER)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("10 Downing St, London", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

/*
 * Opens NearbyPlaceAct, clicks one category cell in its grid and checks the maps query intent that
 * the click starts, including the case where nothing can handle it.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {
    /**
     * Builds the screen, then idles so the grid binds its 28 cells. It scrolls the wanted position
     * into view so a view holder exists for it, clicks, and runs a second of looper time so any
     * delayed start can run.
     */
    private fun clickCategory(position: Int): NearbyPlaceAct {
        val activity = Robolectric.buildActivity(NearbyPlaceAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.places_grid)
        assertEquals(28, grid.adapter!!.itemCount)
        grid.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun aCategoryOpensItsMapsQuery() {
        val intent = shadowOf(clickCategory(0)).nextStartedActivity
        assertEquals("geo:0,0?q=Airport", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun categoriesAfterTheAdRowKeepTheirOwnQuery() {
        // Position 5 must give ATM, so a cell further down still keeps its own query.
        assertEquals("geo:0,0?q=ATM", shadowOf(clickCategory(5)).nextStartedActivity.dataString)
    }

    @Test
    fun withoutGoogleMapsNothingOpens() {
        // With checkActivities on, Robolectric only starts intents that resolve to a registered
        // activity. Nothing is registered for the maps package, so the screen must start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertNull(shadowOf(clickCategory(0)).nextStartedActivity)
    }
}

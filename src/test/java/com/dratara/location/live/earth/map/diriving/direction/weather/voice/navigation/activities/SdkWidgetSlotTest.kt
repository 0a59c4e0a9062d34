/*
 * Builds WorldClockActivity with no banner available and checks that the screen hides its bottom
 * ad slot.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Looper
import android.view.View
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkWidgetSlotTest {
    @Test
    fun withNoBannerTheScreenHidesItsSlot() {
        val screen = Robolectric.buildActivity(WorldClockActivity::class.java).setup().get()
        // The banner load waits on a background thread; the main looper runs its callbacks.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // After about 300 ms of real time spread over 60 idles, the slot must be GONE.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mainscr_bottom).visibility)
    }
}

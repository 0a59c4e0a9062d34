/*
 * Opens SevenWondersAct, clicks the third of its seven entries and checks that the click starts a
 * Street View intent aimed at the com.google.android.apps.maps package.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WondersTest {
    @Test
    fun aWonderOpensItsStreetView() {
        val activity = Robolectric.buildActivity(SevenWondersAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.seven_wonders_rv)
        // Position 2 is bound after the first idle, so the holder lookup below finds it without
        // scrolling.
        assertEquals(7, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // A second of looper time lets a delayed start run before the intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("google.streetview:cbll=27.175354762456067,78.04211001153453", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }
}

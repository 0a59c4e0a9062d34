/*
 * Drives WorldClockActivity's time-zone picker. The dropdown opens a search, typing filters the
 * list, and picking the single Tokyo row updates the label text and the TextClock's zone and hides
 * the picker frame.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextClock
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    @Test
    fun pickingATimeZoneShowsItsTime() {
        val activity = Robolectric.buildActivity(WorldClockActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.dropDownMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.searchZoneET).setText("tokyo")
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.worldClockRV)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.timeZoneList).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tokyo = TimeZone.getTimeZone("Asia/Tokyo")
        val now = Calendar.getInstance(tokyo)
        // The expected text is built from the calendar's hour and minute as plain ints, so 09:05
        // would read as 9.5.
        assertEquals("${tokyo.displayName} : GMT ${now[Calendar.HOUR_OF_DAY]}.${now[Calendar.MINUTE]}",
            activity.findViewById<TextView>(R.id.timezoneText).text.toString())
        assertEquals("Asia/Tokyo", activity.findViewById<TextClock>(R.id.currentTimezone).timeZone)
        // The picker frame is hidden once a zone is picked.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frameForFragment).visibility)
    }
}

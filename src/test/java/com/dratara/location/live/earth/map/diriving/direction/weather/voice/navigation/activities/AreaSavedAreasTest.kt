/*
 * Tests SavedAreasActivity, which lists areas from the "SAVED_AREAS" preference: a JSON array of
 * objects with name, sqKm and sqFt. Each test seeds the preference before building the activity.
 * It lays out the RecyclerView by hand so that view holders exist, then clicks a row's share, copy
 * and delete buttons and checks the intent, the clipboard and the rewritten preference.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Shared
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AreaSavedAreasTest {

    /**
     * With null the preference is left unset. Any value must be stored before setup, when the
     * activity builds its list.
     */
    private fun open(json: String?): SavedAreasActivity {
        if (json != null) Shared.getInstance().saveStringToPreferences("SAVED_AREAS", json, RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(SavedAreasActivity::class.java).setup().get()
    }

    /**
     * A measure spec of 0 is UNSPECIFIED. The layout into a 1000×2000 box then binds the visible
     * rows. findViewHolderForAdapterPosition returns null for a row that is not laid out, which
     * fails the !!. The row is fetched again after each action because the list may rebind.
     */
    private fun row(activity: SavedAreasActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.saved_rv)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsSharesCopiesAndDeletes() {
        val activity = open("""[{"name":"Farm","sqKm":"0.5","sqFt":"5382000.0"},{"name":"Yard","sqKm":"0.01","sqFt":"107640.0"}]""")
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.saved_rv).adapter!!.itemCount)
        // The text for the second row, one field per line.
        val expected = "Name: Yard\nSq Km: 0.01\nSq Ft: 107640.0"

        row(activity, 1).findViewById<View>(R.id.share).performClick()
        // The share goes out inside a chooser. EXTRA_INTENT holds the inner send intent whose text
        // is checked.
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT))

        row(activity, 1).findViewById<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Deleting row 0 and confirming with yes must leave only "Yard". The comparison is on the
        // exact string, so key order and spacing both count.
        row(activity, 0).findViewById<View>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.saved_rv).adapter!!.itemCount)
        assertEquals("""[{"name":"Yard","sqKm":"0.01","sqFt":"107640.0"}]""",
            Shared.getInstance().getStringValueFromPreference("SAVED_AREAS", "empty", activity))
    }

    @Test
    fun nothingSavedShowsThePlaceholder() {
        // Passing null keeps the key absent.
        val activity = open(null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_saved).visibility)
    }
}

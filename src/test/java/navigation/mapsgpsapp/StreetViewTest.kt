/*
 * Drives StreetviewActivity's place list: start builds the activity and idles the main looper.
 * clickPlace clicks the parentCl view of the row at an adapter position and throws if that row has
 * no view holder yet. The tests cover search, the Street View intent a row starts, the ad row, and
 * the toast when Google Maps is absent.
 */
package navigation.mapsgpsapp

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StreetViewTest {
    private fun start(): StreetviewActivity =
        Robolectric.buildActivity(StreetviewActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun StreetviewActivity.clickPlace(position: Int) {
        findViewById<RecyclerView>(R.id.pan_rv).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<android.view.View>(R.id.parentCl).performClick()
    }

    @Test
    fun searchNarrowsThePlacesAndAPlaceOpensItsStreetView() {
        val activity = start()
        activity.findViewById<EditText>(R.id.searchEt).setText("ind")
        // Idling runs whatever the text change queued on the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.pan_rv).adapter!!.itemCount)
        activity.clickPlace(1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("google.streetview:cbll=-8.3405,115.092", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun theAdRowSitsAmongThePlacesWithoutHidingOne() {
        val activity = start()
        val fifth = activity.list[4].latLng
        // One ad row makes the count list.size + 1. Since list[4] sits at position 5, the ad row
        // is among positions 0 to 4 and shifts the later places by one.
        assertEquals(activity.list.size + 1, activity.findViewById<RecyclerView>(R.id.pan_rv).adapter!!.itemCount)
        activity.clickPlace(5)
        assertEquals("google.streetview:cbll=${fifth.latitude},${fifth.longitude}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun withoutGoogleMapsTheScreenSaysSo() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that nothing installed can handle, so the activity must catch it and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val activity = start()
        activity.clickPlace(0)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Google Maps not found", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Robolectric tests drive LiveCamsAcivity through its bottom tabs, search, category list,
 * favourite heart and row clicks, and check what the RecyclerView in the fragment filling
 * R.id.content shows. Each test builds a fresh activity with start(), which runs setup and then
 * drains the main looper so posted list updates land before any assertion. The tab and click
 * helpers also idle the looper after clicking, so every check reads settled state. Favourites go
 * to the activity's sharedPreferences under "favorites", which lets a second start() see a heart
 * set by the first.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.ik_sdk.controller.SdkEngineTestApp
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cams come from the videosdata default of res/xml/remote_config_defaults.xml (6 cams). */
@RunWith(RobolectricTestRunner::class)
class LiveCamsTest {
    // On a phone the splash screen initialises Firebase before this screen can open.
    @Before
    fun firebase() {
        // Runs before every test, since start() opens the screen directly and never passes through
        // the splash.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    /**
     * setup() runs create, start and resume; the extra idle lets work posted to the main looper
     * during those callbacks, such as list updates, run before the caller asserts.
     */
    private fun start(): LiveCamsAcivity =
        Robolectric.buildActivity(LiveCamsAcivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looks the RecyclerView up in whichever fragment currently fills R.id.content, so after a tab
     * or category switch it returns the new fragment's list; the !! fails the test when no
     * fragment is attached.
     */
    private fun LiveCamsAcivity.list(): RecyclerView =
        supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById(R.id.videosRv)

    /**
     * Clicks the index-th child of the navigation bar's first child group; in these tests index 0
     * opens the map, 2 the categories and 3 the favourites.
     */
    private fun LiveCamsAcivity.tab(index: Int) {
        (findViewById<ViewGroup>(R.id.meowBottomNavigation).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        idle()
    }

    /**
     * With the default View.NO_ID the whole row is clicked, otherwise its child with that id, such
     * as favBtn; findViewHolderForAdapterPosition returns null for rows not laid out, so only
     * laid-out positions work.
     */
    private fun RecyclerView.click(position: Int, id: Int = View.NO_ID) {
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
        idle()
    }

    @Test
    fun allTabListsTheCamsAndSearchNarrowsByCountry() {
        val activity = start()
        // The first tab lists all six default cams.
        assertEquals(6, activity.list().adapter!!.itemCount)
        activity.findViewById<View>(R.id.searchBtn).performClick()
        val search = activity.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
            .findViewById<SearchView>(R.id.searchView)
        assertEquals(View.VISIBLE, search.visibility)
        // Setting the query without submitting filters at once: the 6 cams narrow to the 2 that
        // match "usa".
        search.setQuery("usa", false)
        assertEquals(2, activity.list().adapter!!.itemCount)
    }

    @Test
    fun anEmptyRemoteListShowsNoCams() {
        // Feeds an empty "videosdata" value to the app's own start-up fetch; the finally clears it
        // so later tests get the defaults again.
        SdkEngineTestApp.remoteValuesAtStart("""{"videosdata":""}""")
        try {
            assertEquals(0, start().list().adapter!!.itemCount)
        } finally {
            SdkEngineTestApp.remoteValuesAtStart(null)
        }
    }

    @Test
    fun backBeforeTheListArrivesClosesTheScreen() {
        // Only create() runs, so the list has not arrived when back is pressed.
        val activity = Robolectric.buildActivity(LiveCamsAcivity::class.java).create().get()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun categoriesGroupTheCamsAndOpenTheFilteredList() {
        val activity = start()
        activity.tab(2)
        val categories = activity.list()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is CategoriesFragment)
        // The six cams fall into 5 categories, and the first row, "City", holds 2 of them.
        assertEquals(5, categories.adapter!!.itemCount)
        val city = categories.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("City", city.findViewById<TextView>(R.id.tvCatName).text)
        assertEquals("2 Videos", city.findViewById<TextView>(R.id.tvVideoCount).text)
        // Opening a category swaps R.id.content to AllCamsFragment, filtered to that category's 2
        // cams.
        categories.click(0)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is AllCamsFragment)
        assertEquals(2, activity.list().adapter!!.itemCount)
    }

    @Test
    fun heartAddsAFavouriteThatSurvivesARestartAndRemovesIt() {
        // Hearts the first cam on one activity, then starts a second activity to read the stored
        // favourite back.
        start().list().click(0, R.id.favBtn)
        val restarted = start()
        restarted.tab(3)
        assertTrue(restarted.supportFragmentManager.findFragmentById(R.id.content) is FavoriteCamsFragment)
        val favourites = restarted.list()
        assertEquals(1, favourites.adapter!!.itemCount)
        assertEquals("Times Square", favourites.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvTitle).text)
        favourites.click(0, R.id.favBtn)
        // Removing the only favourite leaves an empty set stored under the key, not a missing key.
        assertEquals(emptySet<String>(), restarted.sharedPreferences.getStringSet("favorites", null))
    }

    @Test
    fun mapTabOpens() {
        val activity = start()
        activity.tab(0)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is MapCamsFragment)
    }

    @Test
    fun clickOpensThePlayerWithTheVideo() {
        val activity = start()
        activity.list().click(0)
        // The interstitial answers on the SDK's threads.
        var intent = shadowOf(activity).nextStartedActivity
        // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each turn so the
        // SDK's answer can start the player.
        repeat(100) { if (intent == null) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle(); intent = shadowOf(activity).nextStartedActivity } }
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // The first default cam's video address reaches PlayerActivity as the "VIDEO_URL" extra.
        assertEquals("https://www.youtube.com/watch?v=LiveCam0001", intent.getStringExtra("VIDEO_URL"))
        // Building PlayerActivity from that intent checks that the player can start with it.
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }
}

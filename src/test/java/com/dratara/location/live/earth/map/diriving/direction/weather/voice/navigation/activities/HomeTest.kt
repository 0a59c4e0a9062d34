/*
 * Exercises Main_Activity, the home screen, under Robolectric. It covers the layout that
 * AdsConfig.mainUiValue selects, where each tile leads, the detour to location settings, the
 * AdmobActivity router by its "activity" code, the rating dialog, the drawer links, the theme
 * toggle, the exit dialog and the thank-you screen. Every test starts with permissions granted,
 * GPS on and the grid layout; tests that need tabs set "0" before home(). Navigation is checked by
 * idling the main looper and then taking the next started intent from the activity's shadow.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager2.widget.ViewPager2
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.admob.AdmobActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass.CompassActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam.LiveCamsAcivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Constants
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.LanguagesActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.MyPreferences
import com.google.android.material.tabs.TabLayout
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.StreetviewActivity
import navigation.mapsgpsapp.TranslatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantLocation() {
        // GPS is switched on so that the tiles go straight to their screens instead of to the
        // location settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AdsConfig.mainUiValue = "1"
    }

    private val started = ArrayList<ActivityController<*>>()

    // AppCompat recreates every live activity when the night mode changes, so none outlives its test.
    @After
    fun destroy() = started.forEach { it.pause().stop().destroy() }

    /**
     * setup() creates, starts and resumes the activity before it is returned.
     */
    private fun start() = Robolectric.buildActivity(Main_Activity::class.java).setup().also { started += it }

    private fun home(): Main_Activity {
        val activity = start().get()
        // The notification permission request goes first.
        while (shadowOf(activity).nextStartedActivity != null) continue
        return activity
    }

    /**
     * Advances the main looper clock by two seconds and runs the tasks that fall due within that
     * time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    /**
     * Returns null when the click starts nothing. Each call consumes one intent, so a leftover
     * intent from an earlier click would be returned in its place.
     */
    private fun click(activity: Main_Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun mainUiZeroShowsTabsElseTheGrid() {
        // The first home() call shows the tabs, and the second, after the switch to "1", shows the
        // grid.
        AdsConfig.mainUiValue = "0"
        val tabs = home()
        assertEquals(View.VISIBLE, tabs.findViewById<ViewPager2>(R.id.viewpager).visibility)
        assertEquals(2, tabs.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals(View.GONE, tabs.findViewById<View>(R.id.scrollView).visibility)
        AdsConfig.mainUiValue = "1"
        val grid = home()
        assertEquals(View.VISIBLE, grid.findViewById<View>(R.id.scrollView).visibility)
        assertEquals(View.GONE, grid.findViewById<ViewPager2>(R.id.viewpager).visibility)
    }

    @Test
    fun eachTileOpensItsScreen() {
        val activity = home()
        val admob = AdmobActivity::class.java.name
        // Each route reads "code/fragment": the code is the "activity" extra and the fragment is
        // "callfrag". For example, "2/4" for satlitemapBtn means activity 2 and callfrag 4.
        val tiles = listOf(
            Triple(R.id.routefinderBtn, admob, "2/1"), Triple(R.id.trafficmapBtn, admob, "2/2"),
            Triple(R.id.streetll, StreetviewActivity::class.java.name, ""),
            Triple(R.id.liveCamBtn, LiveCamsAcivity::class.java.name, ""),
            Triple(R.id.voiceLl, AreaActivity::class.java.name, ""), Triple(R.id.satlitemapBtn, admob, "2/4"),
            Triple(R.id.sevenWondersLL, SevenWondersAct::class.java.name, ""),
            Triple(R.id.nearbyPlacesLL, admob, "3/1"), Triple(R.id.addressfinderLL, admob, "2/3"),
            Triple(R.id.weatherLL, admob, "1/0"), Triple(R.id.compassLL, admob, "0/0"),
            Triple(R.id.worldclockLL, WorldClockActivity::class.java.name, ""),
            Triple(R.id.levelMeterLL, LevelActivity::class.java.name, ""),
            Triple(R.id.speedometerLL, admob, "4/5"),
            Triple(R.id.translatorLL, TranslatorActivity::class.java.name, ""))
        for ((id, screen, route) in tiles) {
            // The first tap after the splash opens the screen without an interstitial.
            AdsConfig.isDirectlyFromSplash = true
            AdsConfig.isFirstClickAdOff = true
            val intent = click(activity, id)!!
            assertEquals(screen, intent.component!!.className)
            if (route.isNotEmpty()) {
                // A route without exactly one "/" breaks this destructuring.
                val (code, frag) = route.split("/").map { it.toInt() }
                assertEquals(code, intent.getIntExtra("activity", -1))
                // Codes 0 and 1, the compass and the weather, are not checked for callfrag.
                if (code >= 2) assertEquals(frag, intent.getIntExtra("callfrag", -1))
            }
        }
    }

    @Test
    fun withLocationOffATileOpensTheSettingsThenItsScreenOnceLocationIsOn() {
        val activity = home()
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val admob = AdmobActivity::class.java.name
        // These seven tiles are the ones this test expects to be held back when location is off.
        val tiles = mapOf(R.id.routefinderBtn to admob, R.id.trafficmapBtn to admob, R.id.voiceLl to
            AreaActivity::class.java.name, R.id.satlitemapBtn to admob, R.id.nearbyPlacesLL to admob,
            R.id.addressfinderLL to admob, R.id.weatherLL to admob)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        for (id in tiles.keys) {
            // With both providers off, every one of these tiles starts the location settings
            // instead of its screen.
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, click(activity, id)!!.action)
            assertEquals("Turn on location", ShadowToast.getTextOfLatestToast())
            // performClick passes a disabled view; a finger's tap does not.
            assertTrue(activity.findViewById<View>(id).isEnabled)
        }
        // Only GPS comes back on while the network provider stays off, so one enabled provider is
        // enough for the tiles to open.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        for ((id, screen) in tiles) {
            AdsConfig.isDirectlyFromSplash = true
            AdsConfig.isFirstClickAdOff = true
            assertEquals(screen, click(activity, id)?.component?.className)
        }
    }

    @Test
    fun tabTilesOpenTheirScreens() {
        AdsConfig.mainUiValue = "0"
        val activity = home()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // which by default is its position.
        fun tap(tag: String, id: Int): Intent {
            AdsConfig.isDirectlyFromSplash = true
            AdsConfig.isFirstClickAdOff = true
            activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id).performClick()
            idle()
            return shadowOf(activity).nextStartedActivity
        }
        val route = tap("f0", R.id.routefinderBtn)
        assertEquals(AdmobActivity::class.java.name, route.component!!.className)
        assertEquals(1, route.getIntExtra("callfrag", -1))
        // Page 1's fragment exists only after the pager moves to it and the looper runs.
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        idle()
        assertEquals(WorldClockActivity::class.java.name, tap("f1", R.id.worldclockLL).component!!.className)
    }

    @Test
    fun theRouterOpensEachScreen() {
        // A screen's index in this list is its "activity" code: 0 compass, 1 weather, 2 maps, 3
        // nearby places, 4 speedometer. This matches the codes in the tile routes above.
        val screens = listOf(CompassActivity::class.java, com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Weather::class.java,
            MapsActivity::class.java, NearbyPlaceAct::class.java, SpeedoMeterAct::class.java)
        screens.forEachIndexed { code, screen ->
            val intent = Intent(app, AdmobActivity::class.java).putExtra("activity", code).putExtra("callfrag", 4)
            val router = Robolectric.buildActivity(AdmobActivity::class.java, intent).setup().get()
            val next = shadowOf(router).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(4, next.getIntExtra("callfrag", -1))
            // The router closes itself once it has forwarded.
            assertTrue(router.isFinishing)
        }
    }

    /**
     * Each call builds a fresh home screen, so the two ratings below do not share a dialog.
     */
    private fun rate(stars: Float): Intent? {
        val activity = home()
        activity.findViewById<View>(R.id.rateus).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = stars
        dialog.findViewById<Button>(R.id.submit).performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rateUnderThreeStarsMailsFeedbackElseOpensTheStore() {
        // Two stars produce a chooser (the mail), four produce a view intent whose link ends in
        // id= and the package name. Exactly three stars is not covered here.
        val mail = rate(2f)!!
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val store = rate(4f)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=" + app.packageName))
    }

    @Test
    fun withLocationOffATabTileOpensTheSettingsAndTakesTapsAgain() {
        AdsConfig.mainUiValue = "0"
        val activity = home()
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // "f0" is the first page of the tabs.
        val tile = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.trafficmapBtn)
        tile.performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(tile.isEnabled)
    }

    @Test
    fun drawerSharesOpensPolicyFeedbackMoreAppsAndLanguages() {
        val activity = home()
        // Both the share and the feedback go out inside a chooser, so the checks read the wrapped
        // intent.
        val share = click(activity, R.id.shareapp)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(app.getString(R.string.link_policy), click(activity, R.id.policy)!!.dataString)
        val feedback = click(activity, R.id.feedback)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.account_email), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("market://search?q=pub:" + app.getString(R.string.account_name),
            click(activity, R.id.moreapps)!!.dataString)
        // Languages is opened with FROM_MAIN set to true.
        val lang = click(activity, R.id.langll)!!
        assertEquals(LanguagesActivity::class.java.name, lang.component!!.className)
        assertTrue(lang.getBooleanExtra(Constants.FROM_MAIN, false))
    }

    @Test
    fun themeToggleStoresTheThemeAndRecreatesDark() {
        // The controller from start() is kept because the recreation swaps the activity it
        // returns.
        val controller = start()
        val first = controller.get()
        first.findViewById<View>(R.id.themeToggleMain).performClick()
        idle()
        // Dark mode is stored as a light-theme value of false.
        assertFalse(MyPreferences.getLightThemeValue(app))
        val second = controller.get()
        assertTrue(second !== first)
        assertFalse(second.findViewById<ToggleButton>(R.id.themeToggleMain).isChecked)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun backWithoutAnExitAdAsksInTheExitDialog() {
        val activity = home()
        activity.onBackPressed()
        // The back-app ad answers on the SDK's threads.
        repeat(100) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(20); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theThankYouScreenClosesTheApp() {
        val thanks = Robolectric.buildActivity(ThankyouActivity::class.java).setup().get()
        // The thank-you screen has to finish within three seconds of looper time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(thanks.isFinishing)
    }
}

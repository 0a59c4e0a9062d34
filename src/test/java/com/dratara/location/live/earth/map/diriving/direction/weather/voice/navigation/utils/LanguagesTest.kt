/*
 * Robolectric tests of LanguagesActivity: which language it stores through MyPreferences, where
 * skip, the done tick and back send the user, and how Main_Activity then applies the stored
 * locale. AdsConfig.sessionOnboarding decides whether the pick leads to OnBoardingActivity, while
 * the Constants.FROM_MAIN extra switches the screen to its from-home mode with a visible done
 * tick. Every activity is built through start(), which records its controller so the @After hook
 * can pause, stop and destroy it.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnBoardingActivity
import navigation.mapsgpsapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the controller of every activity a test opened, so destroy can take each one down in
     * lifecycle order after the test.
     */
    private val started = ArrayList<ActivityController<*>>()

    @After
    fun destroy() = started.forEach { it.pause().stop().destroy() }

    /**
     * setup() runs create, start and resume; a null intent leaves Robolectric to build a default
     * one.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    @Test
    fun theChosenLanguageIsStoredAndAppliedRightToLeftForArabic() {
        // With "0", skip after the pick goes straight to Main_Activity.
        AdsConfig.sessionOnboarding = "0"
        val activity = start(LanguagesActivity::class.java)
        // The container holds 17 language rows.
        assertEquals(17, activity.findViewById<LinearLayout>(R.id.container).childCount)
        activity.findViewById<View>(R.id.arabic).performClick()
        // Skip both stores the highlighted language, Arabic here, and moves on.
        activity.findViewById<View>(R.id.skip).performClick()
        assertEquals("ar", MyPreferences.getLAngValue(app))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Main_Activity::class.java.name, next.component!!.className)
        // Permissions are granted before Main_Activity is started with the exact intent the
        // language screen sent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val home = start(Main_Activity::class.java, next)
        // The stored "ar" becomes the home screen's first locale, and Arabic lays its window out
        // right to left.
        assertEquals("ar", home.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.window.decorView.layoutDirection)
    }

    @Test
    fun onboardingFollowsOnlyOnTheFirstPickWhenRemoteSaysOnce() {
        // With "1", only the first visit (visit 0) goes to onboarding; the second visit, under the
        // same setting, goes to Main_Activity.
        AdsConfig.sessionOnboarding = "1"
        repeat(2) { visit ->
            val activity = start(LanguagesActivity::class.java)
            activity.findViewById<View>(R.id.skip).performClick()
            val expected = if (visit == 0) OnBoardingActivity::class.java else Main_Activity::class.java
            assertEquals(expected.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun fromMainTheDoneTickStoresThePickAndSkipKeepsTheStoredLanguage() {
        // FROM_MAIN marks the screen as opened from the home screen, which shows the done tick.
        val intent = Intent(app, LanguagesActivity::class.java).putExtra(Constants.FROM_MAIN, true)
        val picking = start(LanguagesActivity::class.java, intent)
        picking.findViewById<View>(R.id.french).performClick()
        // The tick stores "fr" and returns to Main_Activity.
        picking.findViewById<View>(R.id.doneTick).performClick()
        assertEquals("fr", MyPreferences.getLAngValue(app))
        assertEquals(Main_Activity::class.java.name, shadowOf(picking).nextStartedActivity.component!!.className)
        // A second from-home visit that presses skip without picking keeps "fr".
        start(LanguagesActivity::class.java, intent).findViewById<View>(R.id.skip).performClick()
        assertEquals("fr", MyPreferences.getLAngValue(app))
    }

    @Test
    fun backFromMainReturnsToMainWithoutStoring() {
        val intent = Intent(app, LanguagesActivity::class.java).putExtra(Constants.FROM_MAIN, true)
        val activity = start(LanguagesActivity::class.java, intent)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.doneTick).visibility)
        activity.findViewById<View>(R.id.french).performClick()
        // Back drops the French highlight: the stored value stays "en" and the user still returns
        // to Main_Activity.
        activity.onBackPressed()
        assertEquals("en", MyPreferences.getLAngValue(app))
        assertEquals(Main_Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

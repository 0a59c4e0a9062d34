package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnBoardingActivity
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theChosenLanguageIsStoredAndAppliedRightToLeftForArabic() {
        AdsConfig.sessionOnboarding = "0"
        val activity = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        assertEquals(17, activity.findViewById<LinearLayout>(R.id.container).childCount)
        activity.findViewById<View>(R.id.arabic).performClick()
        activity.findViewById<View>(R.id.skip).performClick()
        assertEquals("ar", MyPreferences.getLAngValue(app))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Main_Activity::class.java.name, next.component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(Main_Activity::class.java, next).setup().get()
        assertEquals("ar", home.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.window.decorView.layoutDirection)
    }

    @Test
    fun onboardingFollowsOnlyOnTheFirstPickWhenRemoteSaysOnce() {
        AdsConfig.sessionOnboarding = "1"
        repeat(2) { visit ->
            val activity = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.skip).performClick()
            val expected = if (visit == 0) OnBoardingActivity::class.java else Main_Activity::class.java
            assertEquals(expected.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backFromMainReturnsToMainWithoutStoring() {
        val intent = android.content.Intent(app, LanguagesActivity::class.java).putExtra(Constants.FROM_MAIN, true)
        val activity = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.doneTick).visibility)
        activity.findViewById<View>(R.id.french).performClick()
        activity.onBackPressed()
        assertEquals("en", MyPreferences.getLAngValue(app))
        assertEquals(Main_Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

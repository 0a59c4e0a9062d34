/*
 * Walks through OnBoardingActivity's three-page pager. The next button advances one page per
 * click, relabels itself on the last page, and then hands off to Main_Activity. The skip button
 * jumps straight to the last page.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun pagesAdvanceAndFinishIntoHome() {
        // The AdsConfig value is set before the activity is built, so the screen is created with
        // it already in place.
        AdsConfig.onboardingFullNative = "0"
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val next = activity.findViewById<TextView>(R.id.btn_next_step)
        assertEquals(3, pager.adapter!!.itemCount)
        next.performClick()
        // The pager changes page on the looper, so currentItem is only read after idling.
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
        // The button switches to the finish string only once the pager is on index 2.
        assertEquals(activity.getString(R.string.finish), next.text.toString())
        next.performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Main_Activity::class.java.name, home.component!!.className)
        // The default passed here is true, so the check passes only if the intent carries the
        // extra set to false.
        assertFalse(home.getBooleanExtra("isDirectlyFromSplash", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipJumpsToTheLastPage() {
        AdsConfig.onboardingFullNative = "0"
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_skip).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }
}

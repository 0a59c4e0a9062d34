/*
 * Checks where SplashAct routes on successive launches, as set by the sessionOpenlanguage and
 * sessionOnboarding remote values and by the session counters in MyPrefsFile. Each launch builds a
 * new splash and takes the first intent it starts. Launches within one test share the app's
 * preferences, so counters stored by one launch carry into the next. Each class sets its remote
 * values before the class runs and clears them afterwards, so they do not reach other classes.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.content.Context
import android.content.Intent
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.LanguagesActivity
import com.google.ik_sdk.controller.SdkEngineTestApp.Companion.remoteValuesAtStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs SplashAct until it routes on; remote values come from the file `remote.values` names. */
private fun startOnce(): Intent {
    val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
    // The SDK works on background threads too, so the looper is run while real time passes.
    repeat(300) {
        // Takes the first intent the splash starts. It tries up to 300 rounds of 1 s of looper
        // time plus 100 ms of real sleep, about 30 s in all, before failing.
        shadowOf(splash).peekNextStartedActivity()?.let { return shadowOf(splash).nextStartedActivity }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(100)
    }
    throw AssertionError("SplashAct started nothing")
}

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withoutRemoteValuesLanguagesThenOnboardingThenHome() {
        // The three launches share preferences, so each launch routes according to what the
        // launches before it stored.
        val screens = (1..3).map { startOnce().component!!.className }
        assertEquals(listOf(LanguagesActivity::class.java.name, OnBoardingActivity::class.java.name,
            Main_Activity::class.java.name), screens)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartRemoteHomeTest {
    companion object {
        @JvmStatic @BeforeClass fun set() = remoteValuesAtStart("""{"sessionOpenlanguage":"0","sessionOnboarding":"0"}""")
        @JvmStatic @AfterClass fun clear() = remoteValuesAtStart(null)
    }

    @Test
    fun remoteZerosGoStraightHome() {
        val intent = startOnce()
        assertEquals(Main_Activity::class.java.name, intent.component!!.className)
        // The default passed here is false, so the extra must be present and true.
        assertTrue(intent.getBooleanExtra("isDirectlyFromSplash", false))
    }
}

@RunWith(RobolectricTestRunner::class)
class StartCountersTest {
    companion object {
        @JvmStatic @BeforeClass fun set() = remoteValuesAtStart("""{"sessionOpenlanguage":"2","sessionOnboarding":"2"}""")
        @JvmStatic @AfterClass fun clear() = remoteValuesAtStart(null)
    }

    @Test
    fun otherValuesCountSessionsInMyPrefsFile() {
        // Languages shows while SessionCount2 is under 2, then onboarding while SessionCount is.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
            .putInt("SessionCount2", 1).putInt("SessionCount", 1).commit()
        // Compares simple class names, because LanguagesActivity lives in another package.
        val screens = (1..3).map { startOnce().component!!.className.substringAfterLast('.') }
        assertEquals(listOf("LanguagesActivity", "OnBoardingActivity", "Main_Activity"), screens)
    }
}

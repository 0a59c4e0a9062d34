/*
 * Walks the app screen by screen under Robolectric, starting from the package's launch intent.
 * Each screen's visible texts are printed. Then the main looper is idled in 100 ms slices, with a
 * real 100 ms sleep after each slice, until the activity or the application records a started
 * activity that has a component. The system properties start.seconds and start.screens limit the
 * wait per screen and the number of screens.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start command (README): Robolectric creates the Application that the manifest names, then
 * this starts the manifest's launcher activity, runs the main looper and follows each activity the
 * app starts, printing every screen it reaches with the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The default of 15 gives 150 slices. A value that is not a number throws
        // NumberFormatException.
        val seconds = (System.getProperty("start.seconds") ?: "15").toInt()
        var screens = 0
        // The counter is compared before it is incremented, so with the default of 6 the counts 0
        // to 5 pass and at most six screens are shown.
        while (intent != null && screens++ < (System.getProperty("start.screens") ?: "6").toInt()) {
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
            val activity = controller.get()
            println("screen: $name")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            // The SDK works on its own threads too: wait up to the given seconds, in real time.
            intent = null
            for (step in 0 until seconds * 10) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                // A permission request or another intent without a component is not a screen.
                if (intent?.component != null) break
                // Reset so that a component-less intent found in the last slice cannot reach the
                // component!! at the top of the loop.
                intent = null
                Thread.sleep(100)
            }
        }
    }

    /**
     * Walks the tree depth first, in child order. A hidden group drops its whole subtree, and
     * blank texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

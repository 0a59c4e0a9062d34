/*
 * Checks that LevelActivity turns a single accelerometer reading into angle text and into bubble
 * offsets. It also checks that the back button ends the screen once the SDK's interstitial step
 * answers.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import navigation.mapsgpsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {
    @Test
    fun tiltShowsTheAnglesAndMovesTheBubblesTowardTheRaisedSides() {
        val sensors = RuntimeEnvironment.getApplication()
            .getSystemService(SensorManager::class.java)
        // The shadow sensor is registered before the activity is built, so the screen finds an
        // accelerometer during setup.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val activity = Robolectric.buildActivity(LevelActivity::class.java).setup().get()

        // Right side raised 30 degrees, top lowered 20 degrees.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(accelerometer).setValues(floatArrayOf(4.905f, -3.355f, 7.805f)).build())
        // 4.905 is 9.81 × sin 30° and -3.355 is 9.81 × sin(-20°). Together with z = 7.805, the
        // three values form a vector about 9.81 long.
        assertEquals("X: 30.0°  Y: -20.0°", activity.findViewById<TextView>(R.id.valuesTxt).text.toString())
        assertTrue(activity.findViewById<View>(R.id.twoDBubbleImg).translationX > 0f)
        assertTrue(activity.findViewById<View>(R.id.twoDBubbleImg).translationY > 0f)
        assertTrue(activity.findViewById<View>(R.id.bubbleImg).translationX > 0f)

        activity.findViewById<View>(R.id.backBtn).performClick()
        // The interstitial answers on the SDK's threads.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // This follows up to 100 rounds of 20 ms sleep plus a looper idle, so the screen has about
        // 2 s to finish.
        assertTrue(activity.isFinishing)
    }
}
